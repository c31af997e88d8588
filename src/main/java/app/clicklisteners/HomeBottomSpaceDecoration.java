package app.clicklisteners;

import app.contact.SystemUtil;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Item decoration with a mode fixed by the constructor: 0 for the home activity. (Mode 1, a copy
 * of a Material calendar decoration, is left out.) The runtime type of owner depends on the mode.
 */
public final class HomeBottomSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int mode;
    public final Object owner;

    public HomeBottomSpaceDecoration(HomePageHwDetectionActivity homePageHwDetectionActivity) {
        super();
        this.mode = 0;
        this.owner = homePageHwDetectionActivity;
    }

    @Override // RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        switch (this.mode) {
        case 0:
            Intrinsics.checkNotNullParameter(rect, "outRect");
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(recyclerView, "parent");
            Intrinsics.checkNotNullParameter(state, "state");
            // Mode 0 gives every item a 48 dp bottom offset, converted to pixels for the
            // activity's density. The other sides keep the values passed in.
            rect.bottom = SystemUtil.dpToPx((HomePageHwDetectionActivity) this.owner, 48.0f);
            return;
        default:
            // Any mode other than 0 keeps the base class offsets.
            super.getItemOffsets(rect, view, recyclerView, state);
            return;
        }
    }
}
