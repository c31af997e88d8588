/*
 * Makes the e lookup return null while the m flag on the pager's a0.f object is set, and otherwise
 * defers to the superclass.
 */
package viewpager;

import W0.L_2;
import W0.y;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerNodeProvider extends y {
    public final ViewPager2 pager;

    @Override
    public final View e(L_2 state) {
        return ((d_2) this.pager.a0.f).m ? null : super.e(state);
    }

    public PagerNodeProvider(ViewPager2 viewPager2) {
        super();
        this.pager = viewPager2;
    }
}
