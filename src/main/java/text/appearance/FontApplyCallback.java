/*
 * Wraps another TypefaceCallback. A retrieved typeface is first applied to one TextPaint through
 * the TextAppearance and then forwarded with its synchronous flag unchanged. Failures skip the
 * paint and are only forwarded.
 */
package text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import fonts.TypefaceCallback;

public final class FontApplyCallback extends TypefaceCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final TypefaceCallback callback;

    public FontApplyCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, TypefaceCallback callback) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // The paint is configured before the inner callback runs, so that callback already sees
        // the updated paint.
        this.appearance.applyToPaint(this.context, this.paint, typeface);
        this.callback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        this.callback.onFontRetrievalFailed(reason);
    }
}
