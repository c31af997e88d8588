package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * The test icon's touch listener when no test needs the icon's touches: it consumes nothing, so
 * the view handles the touch as usual. kind 1 is that plain role.
 */
public final class DefaultTouchListener implements View.OnTouchListener {
    public final int kind;

    public DefaultTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
