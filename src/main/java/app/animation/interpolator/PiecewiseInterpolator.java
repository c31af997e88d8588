/*
 * Maps an animation fraction onto evenly spaced keyframes: inputs at or past 0 or 1 return exactly
 * 0 or 1, and any input between goes to Interpolator2.blend with its two neighbouring keyframes.
 */
package app.animation.interpolator;

import common.Interpolator2;

import android.view.animation.Interpolator;

public abstract class PiecewiseInterpolator implements Interpolator {
    public final float[] keyframes;
    public final float step;

    public PiecewiseInterpolator(float[] values) {
        this.keyframes = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.keyframes;
        // With five keyframes and input 0.6, step is 0.25, min is 2 and the fraction passed is
        // (0.6 - 0.5) / 0.25 = 0.4; the clamp keeps min + 1 a valid index.
        int min = Math.min((int) ((values.length - 1) * input), values.length - 2);
        float stepSize = this.step;
        float current = values[min];
        return Interpolator2.blend(values[min + 1], current, (input - (min * stepSize)) / stepSize, current);
    }
}
