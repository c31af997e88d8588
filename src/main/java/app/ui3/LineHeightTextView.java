/*
 * A text view that, after the normal text-appearance handling, also applies the line height from
 * the chosen appearance style when a flag (true by default) is on. resolveDimensionPixelSize tries
 * several attributes in order and follows theme references, so a line height given directly or
 * through the theme is found either way.
 */
package app.ui3;

import app.res.AppAttrs;
import app.res.CalendarItemAttrs;

import app.contact.Logger2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.widget.BaseTextView;

public final class LineHeightTextView extends BaseTextView {
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... attrs) {
        int i = -1;
        // The first attribute that yields a non-negative size wins. If none does, -1 is returned.
        for (int index = 0; index < attrs.length && i < 0; index++) {
            int attr = attrs[index];
            TypedValue typedValue = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE. A missing value or any other type is read
            // directly, and -1 stands for absent.
            if (!typedArray.getValue(attr, typedValue) || typedValue.type != 2) {
                i = typedArray.getDimensionPixelSize(attr, -1);
            } else {
                // The value is a theme attribute reference; resolve it against the theme.
                TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                i = themeArray.getDimensionPixelSize(0, -1);
                themeArray.recycle();
            }
        }
        return i;
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // android.widget.TextView
    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (Logger2.isFlagEnabled(context, AppAttrs.textAppearanceLineHeightEnabled, true)) {
            TypedArray appearanceArray = context.getTheme().obtainStyledAttributes(i, CalendarItemAttrs.MaterialTextAppearance);
            // The framework android:lineHeight is tried before the library lineHeight attribute.
            int lineHeight = resolveDimensionPixelSize(getContext(), appearanceArray, CalendarItemAttrs.MaterialTextAppearance_android_lineHeight, CalendarItemAttrs.MaterialTextAppearance_lineHeight);
            appearanceArray.recycle();
            // A negative result means neither attribute was set, so the current line height is
            // kept.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
