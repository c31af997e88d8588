/*
 * DialogParams subclass whose only method reports whether a CharSequence is a platform
 * PrecomputedText; the mode is passed to the superclass.
 */
package emoji;

import params.DialogParams;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker extends DialogParams {
    public final boolean isPrecomputedText(CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }

    public PrecomputedTextChecker(int mode) {
        super(mode);
    }
}
