/*
 * Checks each touch on a dialog's window against the content view shifted by fixed insets; touches
 * inside return false for normal dispatch, while touches outside are copied, rewritten and passed
 * to Dialog.onTouchEvent.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

// Forwards touches outside the dialog content to the dialog as outside touches.
public final class DialogTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public DialogTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.insetLeft = rect.left;
        this.insetTop = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View findViewById = view.findViewById(android.R.id.content);
        int left = this.insetLeft + findViewById.getLeft();
        int top = this.insetTop + findViewById.getTop();
        // Example: insets (16, 24) and a 300x200 content view at (0, 0) give (16, 24, 316, 224),
        // so a touch at (10, 50) is forwarded.
        RectF rectF = new RectF(left, top,
                left + findViewById.getWidth(),
                top + findViewById.getHeight());
        if (rectF.contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent obtain = MotionEvent.obtain(event);
        if (event.getAction() == 1) {
            obtain.setAction(4);
        }
        // Below API 28 the copy becomes an ACTION_DOWN one pixel past the window touch slop above
        // and left of the origin, e.g. slop 16 gives (-17, -17).
        if (Build.VERSION.SDK_INT < 28) {
            obtain.setAction(0);
            int offset = -this.touchSlop;
            obtain.setLocation(offset - 1, offset - 1);
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
