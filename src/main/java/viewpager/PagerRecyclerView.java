/*
 * RecyclerView tied to a ViewPager2 that handles touches only while the pager's e0 flag is true,
 * and makes its accessibility events describe the pager instead of itself.
 */
package viewpager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
    public final ViewPager2 pager;

    public PagerRecyclerView(ViewPager2 viewPager2, Context context) {
        super(context, null);
        this.pager = viewPager2;
    }

    @Override
    public final CharSequence getAccessibilityClassName() {
        this.pager.g0.getClass();
        return super.getAccessibilityClassName();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        ViewPager2 viewPager2 = this.pager;
        // When e0 is false this returns false without calling super, so the pager never takes over
        // a gesture.
        return viewPager2.e0 && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        ViewPager2 viewPager2 = this.pager;
        // From and to index are both the pager's x value, so each event reports a single position.
        accessibilityEvent.setFromIndex(viewPager2.x);
        accessibilityEvent.setToIndex(viewPager2.x);
        // The source is the view held in g0.x, cast to ViewPager2, so services attribute the event
        // to the pager.
        accessibilityEvent.setSource((ViewPager2) viewPager2.g0.x);
        accessibilityEvent.setClassName("androidx.viewpager.widget.ViewPager");
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        ViewPager2 viewPager2 = this.pager;
        // Same gate as interception: with e0 false, touch events are ignored and report as
        // unhandled.
        return viewPager2.e0 && super.onTouchEvent(motionEvent);
    }
}
