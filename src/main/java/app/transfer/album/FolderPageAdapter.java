/*
 * Supplies ViewPager2 with one ChooseItemFragment per folder list; each page gets the shared
 * TransferViewModel, its own list and this adapter's item type. Each created page is stored by
 * position as a weak reference, so getCurrentFragment can return it without keeping it alive. The
 * lookup returns null when the page was never created or has been garbage-collected.
 */
package app.transfer.album;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.transfer.ChooseItemFragment;


import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;

import app.connection2.TransferViewModel;
import app.contact.Logger2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public final class FolderPageAdapter extends FragmentStateAdapter {
    public final String logTag;
    /**
     * Each element is the List of items for one page; getItemCount is its size.
     */
    public final List files;
    public final TransferItemChooseBean.Type type;
    /**
     * Maps a position to a WeakReference of its fragment; a page created again for the same
     * position replaces the older entry.
     */
    public final HashMap fragmentCache;
    public final TransferViewModel viewModel;


    public FolderPageAdapter(Fragment fragment, List items, TransferItemChooseBean.Type type, TransferViewModel viewModel) {
        super(fragment);

        this.files = items;
        this.type = type;
        this.viewModel = viewModel;
        this.logTag = "FolderPageAdapter";
        this.fragmentCache = new HashMap();
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }


    public final Fragment getCurrentFragment(int position) {
        String message = "getCurrentFragment: " + position;
        Logger2.log(logTag, message);
        // The position is boxed, matching the Integer keys stored by createFragment.
        WeakReference weakPointer = (WeakReference) this.fragmentCache.get(position);
        if (weakPointer != null) {
            return (Fragment) weakPointer.get();
        }
        return null;
    }

    /**
     * One item page per folder: the page shows files[position] (the "all" folder first) of this
     * adapter's type and is remembered, weakly, for getCurrentFragment.
     */
    @Override
    public final Fragment createFragment(int position) {
        ChooseItemFragment page = new ChooseItemFragment();
        page.setViewModel(this.viewModel);
        page.setData((List) this.files.get(position));
        page.setItemType(this.type);
        this.fragmentCache.put(position, new WeakReference(page));
        return page;
    }
}
