/*
 * Smooth scroller whose behavior depends on mode and on what target holds. In mode 0 target is a
 * CarouselLayoutManager: both offsets return 0 and the scroll direction comes from the manager's
 * a(), while timing stays with DecelerateScroller. In mode 1 target is a Snapper: scroll speed and
 * time are capped and each found target view is snapped into place, while offsets and direction
 * stay with the superclass.
 */
package app.carousel.listeners;

import recycler.DecelerateScroller;
import recycler.ScrollAction;
import recycler.Snapper;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends DecelerateScroller {
    public final int mode;
    public final Object target;

    public CarouselSmoothScroller(Object target, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.target = target;
    }

    @Override // recycler.DecelerateScroller
    public int offsetX(View view, int i) {
        switch (mode) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                return 0;
            default:
                return super.offsetX(view, i);
        }
    }

    @Override // recycler.DecelerateScroller
    public int offsetY(View view, int i) {
        switch (mode) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                return 0;
            default:
                return super.offsetY(view, i);
        }
    }

    @Override // recycler.DecelerateScroller
    public float millisPerPixel(DisplayMetrics displayMetrics) {
        switch (mode) {
            case 1:
                // At 400 dpi this gives 0.25 milliseconds per pixel, so denser screens spend fewer
                // milliseconds on each pixel.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.millisPerPixel(displayMetrics);
        }
    }

    @Override // recycler.DecelerateScroller
    public int timeForDistance(int distance) {
        switch (mode) {
            case 1:
                return Math.min(100, super.timeForDistance(distance));
            default:
                return super.timeForDistance(distance);
        }
    }

    @Override // recycler.DecelerateScroller
    public PointF directionTo(int targetPosition) {
        switch (mode) {
            case 0:
                return ((CarouselLayoutManager) this.target).a(targetPosition);
            default:
                return super.directionTo(targetPosition);
        }
    }

    @Override // recycler.DecelerateScroller
    public void handleTarget(View view, ScrollAction action) {
        switch (mode) {
            case 1:
                Snapper snapper = (Snapper) this.target;
                int[] distances = snapper.distanceToSnap(snapper.recyclerView.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // The larger of the two snap distances sets the time; since timeForDistance is
                // capped at 100, duration is at most ceil(100 / 0.3356) = 298.
                int duration = (int) Math.ceil(timeForDistance(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356d);
                // A zero duration leaves action unchanged, so no snap step is applied.
                if (duration > 0) {
                    action.dx = dx;
                    action.dy = dy;
                    action.duration = duration;
                    action.interpolator = this.decelerateInterpolator;
                    action.changed = true;
                    return;
                }
                return;
            default:
                super.handleTarget(view, action);
                return;
        }
    }
}
