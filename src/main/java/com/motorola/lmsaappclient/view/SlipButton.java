package com.motorola.lmsaappclient.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-state slide switch: a rounded track with a round knob on the left (off) or right (on).
 * A tap flips the state and tells the listener; setSwitchState only sets and redraws.
 */
public class SlipButton extends View {

    public interface OnSwitchListener {
        void onSwitched(boolean on);
    }

    private boolean switchOn;
    private OnSwitchListener onSwitchListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SlipButton(Context context) {
        super(context);
        setClickable(true);
    }

    public SlipButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.onSwitchListener = listener;
    }

    public void setSwitchState(boolean on) {
        this.switchOn = on;
        invalidate();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        switchOn = !switchOn;
        invalidate();
        if (onSwitchListener != null) {
            onSwitchListener.onSwitched(switchOn);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(switchOn ? Color.parseColor("#FF1E88E5") : Color.parseColor("#FFBDBDBD"));
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        float cx = switchOn ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius * 0.8f, paint);
    }
}
