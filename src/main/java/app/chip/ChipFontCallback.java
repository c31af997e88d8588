/*
 * Reacts to the end of a font load by refreshing its target, and kind decides how target is cast.
 * Kind 0 expects a Chip, which gets its text set again and is laid out anew; any other kind
 * expects a TextHelper, which is marked dirty and its listener told. A mismatched pair fails with
 * a ClassCastException at the cast.
 */
package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import font.PreferenceStore;
import text.TextChangeListener;
import text.TextHelper;

/**
 * Font callback with two uses: for a chip (kind 0) it re-applies the text and triggers relayout;
 * otherwise it marks the text helper dirty and notifies its listener.
 */
public final class ChipFontCallback extends PreferenceStore {
    public final int kind;
    public final Object target;

    public ChipFontCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        // Kind 0 leaves the switch and falls through to the chip refresh below; the default branch
        // always returns before reaching it.
        switch (kind) {
            case 0:
                break;
            default:
                // A TextHelper target is left untouched when the font arrived synchronously; only
                // later deliveries mark it dirty.
                if (fontResolvedSynchronously) {
                    return;
                }
                TextHelper obj = (TextHelper) target;
                obj.dirty = true;
                // When the reference yields null, only the dirty flag changes.
                TextChangeListener listener = (TextChangeListener) obj.listenerRef.get();
                if (listener != null) {
                    listener.onTextChanged();
                    return;
                }
                return;
        }
        Chip chip = (Chip) target;
        CompositeDelegate compositeDelegate = chip.y;
        // Setting the text again, then requesting layout and invalidating, makes the chip measure
        // and draw again once the font is available.
        chip.setText(compositeDelegate.drawsText ? compositeDelegate.chipText : chip.getText());
        chip.requestLayout();
        chip.invalidate();
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // On failure a chip target gets nothing, while a TextHelper target is marked dirty and
        // notified whatever the timing.
        switch (kind) {
            case 0:
                break;
            default:
                TextHelper obj = (TextHelper) target;
                obj.dirty = true;
                TextChangeListener listener = (TextChangeListener) obj.listenerRef.get();
                if (listener != null) {
                    listener.onTextChanged();
                    break;
                }
                break;
        }
    }
}
