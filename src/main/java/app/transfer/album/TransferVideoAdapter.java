/*
 * Binds one selectable row per transfer category. A row shows the category icon and name, a choose
 * button, a count of selected versus available items, and for most types an extra button. For
 * Contact, Message and CallLog rows, the count comes from the first folder's id-size entries. When
 * those rows already have a selection, the bind also rebuilds that selection from the entries.
 * After each bind the position is passed to the bind callback, and both buttons get an enlarged
 * touch area.
 */
package app.transfer.album;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.MapsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;


import app.transfer.OldPhoneSelectionLambda;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.motorola.lmsaappclient.LmsaApplication;
import com.motorola.lmsaappclient.bean.IdSizeMap;
import com.motorola.lmsaappclient.wifiP2pTransfer.bean.TransferItemChooseBean;

import app.clicklisteners.MultiActionClickListener;
import app.contact.FileUtils;
import app.contact.Logger2;
import app.contact.SystemUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TransferVideoAdapter extends RecyclerView.Adapter {
    /**
     * Rows are read by index from this list, and binding can change an item's selected set, so the
     * items are shared with whoever holds the list.
     */
    public final List<TransferItemChooseBean> data;
    public final Function1 onItemChoose;
    /**
     * Called with the row position at the end of every bind, after all views of the row are set.
     */
    public final Function1 onItemBind;
    public final String tag = "TransferVideoAdapter";

    public TransferVideoAdapter(ArrayList arrayList, OldPhoneSelectionLambda oldPhoneSelectionLambda, OldPhoneSelectionLambda oldPhoneSelectionLambda2) {
        this.data = arrayList;
        this.onItemChoose = oldPhoneSelectionLambda;
        this.onItemBind = oldPhoneSelectionLambda2;
    }

    @Override
    public final int getItemCount() {
        return this.data.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        TransferVideoViewHolder transferVideoViewHolder = (TransferVideoViewHolder) baseViewHolder;
        String message = "onBindViewHolder: " + i;
        String str = this.tag;
        Logger2.log(str, message);
        // The bound index is stored on the holder, and the holder is passed to the choose listener
        // created below.
        transferVideoViewHolder.position = i;
        TransferItemChooseBean transferItemChooseBean = this.data.get(i);
        boolean showLongClick = false;
        // The choose button is enabled only when the category has at least one item, and it shows
        // selected when anything is selected.
        transferVideoViewHolder.chooseButton.setEnabled(transferItemChooseBean.getAll() != 0);
        transferVideoViewHolder.chooseButton.setSelected(!transferItemChooseBean.getSelectedSet().isEmpty());
        Function1 bindListener = this.onItemBind;
        transferVideoViewHolder.chooseButton.setOnClickListener(new ChooseClickListener(this, transferVideoViewHolder, transferItemChooseBean, 1));
        ImageView imageView = transferVideoViewHolder.longClickButton;
        TransferItemChooseBean.Type type = transferItemChooseBean.getType();
        TransferItemChooseBean.Type type2 = TransferItemChooseBean.Type.Ringtone;
        // Ringtone, Wallpaper, Message, Contact and CallLog never get the extra button. The button
        // also needs a non-zero item count on the next check, or it is hidden with visibility 8.
        if (type != type2 && transferItemChooseBean.getType() != TransferItemChooseBean.Type.Wallpaper && transferItemChooseBean.getType() != TransferItemChooseBean.Type.Message && transferItemChooseBean.getType() != TransferItemChooseBean.Type.Contact && transferItemChooseBean.getType() != TransferItemChooseBean.Type.CallLog) {
            showLongClick = true;
        }
        if (showLongClick && transferItemChooseBean.getAll() > 0) {
            imageView.setVisibility(0);
            imageView.setOnClickListener(new MultiActionClickListener(this, 4, transferItemChooseBean));
        } else {
            imageView.setVisibility(8);
        }
        TextView textView = transferVideoViewHolder.nameText;
        textView.setText((CharSequence) TransferItemChooseBean.Companion.getNameMap().get(transferItemChooseBean.getType()));
        TextView textView2 = transferVideoViewHolder.countText;
        int size = transferItemChooseBean.getSelectedSet().size();
        boolean isEmpty = transferItemChooseBean.getSelectedSet().isEmpty();
        int countFormat = 2131951891;
        if (!isEmpty) {
            switch (transferItemChooseBean.getType()) {
                case Contact:
                case Message:
                case CallLog:
                    // the last entry of the first folder is a "loading" placeholder until counting has finished
                    List<IdSizeMap> idSizeMaps = transferItemChooseBean.getFolderList().get(0).getIdSizeMap();
                    // The code checks the first entry of the first folder. While that id equals
                    // "loading", a placeholder text is shown instead of counts.
                    if (!Intrinsics.areEqual(((IdSizeMap) CollectionsKt.first(idSizeMaps)).getId(), "loading")) {
                        // Once loading is done, any non-empty selection is replaced by every id in
                        // the first folder, each mapped to its size. Binding such a row therefore
                        // selects all of its entries.
                        transferItemChooseBean.getSelectedSet().clear();
                        HashMap<String, Long> selectedSet = transferItemChooseBean.getSelectedSet();
                        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(idSizeMaps, 10));
                        // The map is sized from the entry count with a floor of 16. For example, 5
                        // entries yield a computed capacity below 16, so 16 is used.
                        Map<String, Long> idToSize = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                        for (IdSizeMap idSizeMap : idSizeMaps) {
                            idToSize.put(idSizeMap.getId(), idSizeMap.getSize());
                        }
                        selectedSet.putAll(idToSize);
                        TextView textView3 = transferVideoViewHolder.countText;
                        Context application = LmsaApplication.instance;
                        // The format arguments are the item total twice and the formatted size of
                        // the first entry in the first folder.
                        textView3.setText(application.getString(2131951892, new Object[]{transferItemChooseBean.getAll(), Integer.valueOf(transferItemChooseBean.getAll()), FileUtils.formatSize(((IdSizeMap) CollectionsKt.first(transferItemChooseBean.getFolderList().get(0).getIdSizeMap())).getSize())}));
                    } else {
                        transferVideoViewHolder.countText.setText(LmsaApplication.instance.getString(2131951897));
                    }
                    break;
                default:
                    transferVideoViewHolder.countText.setText(LmsaApplication.instance.getString(countFormat, new Object[]{Integer.valueOf(size), Integer.valueOf(transferItemChooseBean.getAll())}));
                    break;
            }
        } else {
            switch (transferItemChooseBean.getType()) {
                case Contact:
                case Message:
                case CallLog:
                    // With no folders at all, the row shows zero of zero instead of reading a
                    // folder.
                    if (!transferItemChooseBean.getFolderList().isEmpty()) {
                        if (!Intrinsics.areEqual(((IdSizeMap) CollectionsKt.first(transferItemChooseBean.getFolderList().get(0).getIdSizeMap())).getId(), "loading")) {
                            TextView textView4 = transferVideoViewHolder.countText;
                            Context application2 = LmsaApplication.instance;
                            textView4.setText(application2.getString(2131951892, new Object[]{0, Integer.valueOf(transferItemChooseBean.getAll()), FileUtils.formatSize(((IdSizeMap) CollectionsKt.first(transferItemChooseBean.getFolderList().get(0).getIdSizeMap())).getSize())}));
                        } else {
                            transferVideoViewHolder.countText.setText(LmsaApplication.instance.getString(2131951897));
                        }
                    } else {
                        transferVideoViewHolder.countText.setText(LmsaApplication.instance.getString(countFormat, new Object[]{Integer.valueOf(0), Integer.valueOf(0)}));
                    }
                    break;
                default:
                    // With nothing selected, types outside the three above show 0 selected out of
                    // the category total.
                    transferVideoViewHolder.countText.setText(LmsaApplication.instance.getString(countFormat, new Object[]{0, Integer.valueOf(transferItemChooseBean.getAll())}));
                    break;
            }
        }
        ImageView imageView2 = transferVideoViewHolder.iconImage;
        String imageName = TransferItemChooseBean.Companion.getImageMap().get(transferItemChooseBean.getType());
        Logger2.log("TAG", "getDrawableByName: " + imageName);
        Drawable drawableByName;
        // An empty or missing image name leaves the icon cleared. Otherwise the name is looked up
        // as a drawable resource in the app's own package.
        if (TextUtils.isEmpty(imageName)) {
            drawableByName = null;
        } else {
            Resources resources = LmsaApplication.instance.getResources();
            drawableByName = resources.getDrawable(resources.getIdentifier(imageName, "drawable", LmsaApplication.instance.getPackageName()), null);
        }
        imageView2.setImageDrawable(drawableByName);
        // The callback runs after the row is fully bound, so it sees the count text and buttons
        // already set.
        bindListener.invoke(Integer.valueOf(i));
        ImageButton imageButton = transferVideoViewHolder.chooseButton;
        // 50dp in pixels
        Logger2.expandTouchArea(imageButton, (int) (SystemUtil.density * 50.0F + 0.5F));
        // Adding 0.5 before the int cast rounds to the nearest pixel: at density 2.75, 137.5
        // becomes 138. The extra button's area is enlarged even when that button is hidden.
        Logger2.expandTouchArea(imageView, (int) (50.0F * SystemUtil.density + 0.5F));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with the parent for layout params but not attached, since
        // RecyclerView adds the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131492985, viewGroup, false);
        return new TransferVideoViewHolder(inflate);
    }
}
