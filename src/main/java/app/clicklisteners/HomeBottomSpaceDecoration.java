package app.clicklisteners;

import app.contact.SystemUtil;

import W0.J_2;
import W0.Y_2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.l_2;
import com.google.android.material.datepicker.w_2;
import com.google.android.material.datepicker.y;
import com.motorola.lmsaappclient.newHwDetection.HomePageHwDetectionActivity;

import v3.h_2;

/**
 * Item decoration with two modes fixed by the constructor: 0 for the home activity, 1 for a
 * calendar. The runtime type of owner depends on the mode.
 */
public final class HomeBottomSpaceDecoration extends J_2 {
    public final int mode;
    public final Object owner;

    public HomeBottomSpaceDecoration(HomePageHwDetectionActivity homePageHwDetectionActivity) {
        super();
        this.mode = 0;
        this.owner = homePageHwDetectionActivity;
    }

    public HomeBottomSpaceDecoration(l_2 calendar) {
        super();
        this.mode = 1;
        this.owner = calendar;
        w_2.d(null);
        w_2.d(null);
    }

    @Override // W0.J_2
    public void a(Rect rect, View view, RecyclerView recyclerView, Y_2 state) {
        switch (this.mode) {
        case 0:
            h_2.e(rect, "outRect");
            h_2.e(view, "view");
            h_2.e(recyclerView, "parent");
            h_2.e(state, "state");
            // Mode 0 gives every item a 48 dp bottom offset, converted to pixels for the
            // activity's density. The other sides keep the values passed in.
            rect.bottom = SystemUtil.dpToPx((HomePageHwDetectionActivity) this.owner, 48.0f);
            return;
        default:
            // Any mode other than 0 keeps the base class offsets.
            super.a(rect, view, recyclerView, state);
            return;
        }
    }

    @Override // W0.J_2
    public void b(RecyclerView recyclerView) {
        // Only mode 1 acts here, and only when the adapter is a y and the layout manager is a
        // GridLayoutManager. Every other combination returns without drawing.
        switch (this.mode) {
        case 1:
            if (recyclerView.getAdapter() instanceof y) {
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    y adapter = (y) recyclerView.getAdapter();
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    l_2 calendar = (l_2) this.owner;
                    calendar.getClass();
                    throw null;
                }
                return;
            }
            return;
        default:
            return;
        }
    }
}
