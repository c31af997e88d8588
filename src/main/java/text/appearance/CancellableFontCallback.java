/*
 * Receives typeface results for a CollapsingTextController reached through
 * holder.onTextMeasureChangedFallback. The controller recalculates only when updateTypeface
 * reports a change, and a failed load substitutes the fallback typeface given at construction.
 */
package text.appearance;

import app.delegate.CompositeDelegate;

import android.graphics.Typeface;

import collapsing.CollapsingTextController;

import fonts.TypefaceCallback;

public final class CancellableFontCallback extends TypefaceCallback {
    public final CompositeDelegate holder;
    /**
     * Checked first in both callbacks, so results that arrive after it is set never touch the
     * controller.
     */
    public boolean cancelled;
    public final Typeface typeface;

    public CancellableFontCallback(CompositeDelegate holder, Typeface fallbackFont) {
        this.typeface = fallbackFont;
        this.holder = holder;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (cancelled) {
            return;
        }

        CollapsingTextController textState = (CollapsingTextController) holder.onTextMeasureChangedFallback;
        if (textState.updateTypeface(typeface)) {
            textState.recalculate(false);
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        if (cancelled) {
            return;
        }

        CollapsingTextController textState = (CollapsingTextController) holder.onTextMeasureChangedFallback;
        if (textState.updateTypeface(this.typeface)) {
            textState.recalculate(false);
        }
    }
}
