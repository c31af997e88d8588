/*
 * Gives the edges of a carousel layout manager's content area along one of two axes chosen by
 * mode. Mode 0 trims only the left and right padding and spans the full height from 0. Any other
 * mode trims only the top and bottom padding and spans the full width from 0.
 */
package app.carousel.listeners;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselScrollBounds {
    public CarouselLayoutManager carouselManager;
    public final int fixedValue;
    public int mode;

    /**
     * Used alone, this leaves carouselManager null and mode 0, so only getPaddingOffset and
     * getStartPosition return without touching the manager.
     */
    public CarouselScrollBounds(int fixedValue) {
        this.fixedValue = fixedValue;
    }

    public CarouselScrollBounds(CarouselLayoutManager carouselLayoutManager, int mode) {
        // Mode 1 gets the fixed value 0, every other mode gets 1
        this(mode == 1 ? 0 : 1);
        this.mode = mode;
        this.carouselManager = carouselLayoutManager;
    }

    public final int getEndOffset() {
        switch (mode) {
            case 0:
                return this.carouselManager.height;
            default:
                CarouselLayoutManager carouselLayoutManager = this.carouselManager;
                return carouselLayoutManager.height - carouselLayoutManager.getPaddingBottom();
        }
    }

    public final int getEndPosition() {
        switch (mode) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = this.carouselManager;
                return carouselLayoutManager.width - carouselLayoutManager.getPaddingRight();
            default:
                return this.carouselManager.width;
        }
    }

    public final int getPaddingOffset() {
        switch (mode) {
            case 0:
                return 0;
            default:
                return this.carouselManager.getPaddingTop();
        }
    }

    public final int getStartOffset() {
        switch (mode) {
            case 0:
                return this.carouselManager.getPaddingLeft();
            default:
                return 0;
        }
    }

    public final int getStartPosition() {
        switch (mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.carouselManager;
                // For a non-zero mode this is the manager's width when K0() is true, for example
                // 1080 on a 1080-pixel-wide manager, and 0 otherwise.
                return carouselLayoutManager.K0() ? carouselLayoutManager.width : 0;
        }
    }
}
