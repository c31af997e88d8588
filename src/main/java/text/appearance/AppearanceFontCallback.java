/*
 * Carries the result of an asynchronous font load back into a TextAppearance and on to a
 * TypefaceCallback. On success it applies the appearance's textStyle to the font, stores it, marks
 * the appearance resolved and forwards it with the synchronous flag false. On failure it only
 * marks the appearance resolved and passes the reason on.
 */
package text.appearance;

import android.graphics.Typeface;

import fontcompat.FontLoadCallback;

import fonts.TypefaceCallback;

public final class AppearanceFontCallback extends FontLoadCallback {
    public final TextAppearance appearance;
    public final TypefaceCallback callback;

    public AppearanceFontCallback(TextAppearance textAppearance, TypefaceCallback callback) {
        this.appearance = textAppearance;
        this.callback = callback;
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        this.appearance.fontResolved = true;
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface) {
        Typeface styled = Typeface.create(typeface, this.appearance.textStyle);
        this.appearance.typeface = styled;
        this.appearance.fontResolved = true;
        this.callback.onFontRetrieved(this.appearance.typeface, false);
    }
}
