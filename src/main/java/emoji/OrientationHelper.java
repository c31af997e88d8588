/*
 * Abstract base that measures views along one axis for a layout manager. The abstract methods
 * cover view starts and ends, margins, padding and sizes, and createHelper returns an
 * AxisOrientationHelper for orientation 0 or 1. The LayoutManagerHolder constructor marks the
 * offset unset with Integer.MIN_VALUE and allocates a Rect. The InitCallbackRegistrar constructor
 * starts the offset at 0 with an ImageViewHolder.
 */
package emoji;

import layout.AxisOrientationHelper;
import layout.LayoutManagerHolder;

import android.graphics.Rect;
import android.view.View;

public abstract class OrientationHelper {
    public int layoutOffset;
    public final Object layoutManager;
    public final Object tempRect;

    public OrientationHelper(LayoutManagerHolder layoutManager) {
        this.layoutOffset = Integer.MIN_VALUE;
        this.tempRect = new Rect();
        this.layoutManager = layoutManager;
    }

    public OrientationHelper(InitCallbackRegistrar layoutManager) {
        this.layoutOffset = 0;
        this.tempRect = new ImageViewHolder();
        this.layoutManager = layoutManager;
    }


    public static OrientationHelper createHelper(LayoutManagerHolder layoutManager, int orientation) {
        switch (orientation) {
            case 0:
                return new AxisOrientationHelper(layoutManager, 0);
            case 1:
                return new AxisOrientationHelper(layoutManager, 1);
            default:
                // Any orientation other than 0 or 1 is rejected rather than defaulted.
                throw new IllegalArgumentException("invalid orientation");
        }
    }

    public abstract int getViewStart(View view);

    public abstract int getViewEnd(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getDecoratedEnd(View view);

    public abstract int getStartPadding();

    public abstract int getEndPadding();

    public abstract int getStartAfterPadding();

    public abstract int getEndAfterPadding();

    public abstract int getLayoutSize();

    public abstract int getSize();

    public abstract int getEndBound();

    public int getTotalSpace() {
        // An offset of MIN_VALUE means none has been recorded, so the total is 0. Otherwise, an
        // end bound of 1200 and an offset of 1000 give 200.
        return Integer.MIN_VALUE == this.layoutOffset ? 0 : this.getEndBound() - this.layoutOffset;
    }

    public abstract int getMarginStart(View view);

    public abstract int getMarginEnd(View view);

    public abstract void setOffset(int offset);
}
