/*
 * Reacts to layout changes of a view, for one of two targets chosen by mode. Mode 0 posts a
 * LayoutPostTask for a CarouselLayoutManager when any edge moved. Any other mode refreshes a
 * PreviewView only when its width or height changed.
 */
package app.carousel.listeners;

import common.LayoutPostTask;

import app.contact.SystemUtil;

import android.view.View;

import androidx.camera.view.PreviewView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class RelayoutListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object target;

    public RelayoutListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object obj = this.target;
        switch (mode) {
            case 0:
                // Carousel: react to any change of the bounds
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) obj;
                carouselLayoutManager.getClass();
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Posting runs the task from the view's message queue after the current layout
                    // pass instead of inside it.
                    view.post(new LayoutPostTask(carouselLayoutManager, 12));
                    break;
                }
                break;
            default:
                // Preview: react only to a change of the size
                int previewConstant = PreviewView.W;
                PreviewView previewView = (PreviewView) obj;
                previewView.getClass();
                // Moving the view 10 pixels right at the same size triggers mode 0 but not this
                // branch, since only widths and heights are compared here.
                if ((right - left) != (oldRight - oldLeft) || (bottom - top) != (oldBottom - oldTop)) {
                    previewView.a();
                    SystemUtil.assertMainThread();
                    previewView.getViewPort();
                    break;
                }
                break;
        }
    }
}
