/*
 * Reads a text-appearance style once in the constructor, then resolves its font and applies size,
 * color, shadow and letter spacing to a TextPaint. A font resource is loaded either synchronously
 * by loadFont or asynchronously by fetchFont, whose AppearanceFontCallback writes back into
 * typeface and fontResolved. applyFallbackTypeface fills typeface from the family name or the
 * typeface attribute when no resource font is available. updateMeasureState chooses between these
 * paths and uses applyToPaint for the paint setup, while updateDrawState adds color and shadow on
 * top.
 */
package text.appearance;

import app.ui.factory.CompatUtils;

import styleable.CalendarItemAttrs;

import app.contact.SystemUtil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import fontcompat.FontLoadCallback;
import fontcompat.FontResources;

import fonts.TypefaceCallback;

public final class TextAppearance {
    public final String fontFamily;
    public final int fontResId;
    /**
     * Set once a font outcome is settled, whether loaded, defaulted or failed; after that loadFont
     * returns the stored typeface and fetchFont reports it at once instead of loading again.
     */
    public boolean fontResolved = false;
    public final int textStyle;
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public float textSize;
    public final int typefaceStyle;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public Typeface typeface;

    public TextAppearance(Context context, int attributeSetResourceId) {
        // This array is recycled before the second obtainStyledAttributes call below, which reads
        // letter spacing from a separate attribute set.
        TypedArray a = context.obtainStyledAttributes(attributeSetResourceId, CalendarItemAttrs.TextAppearance);

        this.textSize = a.getDimension(CalendarItemAttrs.TextAppearance_android_textSize, 0.0F);

        this.textColor = SystemUtil.getColorStateListFromArray(context, a, CalendarItemAttrs.TextAppearance_android_textColor);
        SystemUtil.getColorStateListFromArray(context, a, CalendarItemAttrs.TextAppearance_android_textColorHint);
        SystemUtil.getColorStateListFromArray(context, a, CalendarItemAttrs.TextAppearance_android_textColorLink);
        this.textStyle = a.getInt(CalendarItemAttrs.TextAppearance_android_textStyle, 0);
        // Defaults to 1, which applyFallbackTypeface maps to SANS_SERIF.
        this.typefaceStyle = a.getInt(CalendarItemAttrs.TextAppearance_android_typeface, 1);
        int fontFamilyIndex = CalendarItemAttrs.TextAppearance_fontFamily;
        int androidFontFamilyIndex = CalendarItemAttrs.TextAppearance_android_fontFamily;
        // The fontFamily attribute wins; android:fontFamily is used only when it is absent, and
        // both the resource id and the string are read from the chosen index.
        if (!a.hasValue(fontFamilyIndex)) {
            fontFamilyIndex = androidFontFamilyIndex;
        }

        // 0 when the attribute is not a resource reference, such as a plain family name; fetchFont
        // and isFontResolvable treat 0 as having no font resource.
        this.fontResId = a.getResourceId(fontFamilyIndex, 0);
        this.fontFamily = a.getString(fontFamilyIndex);
        a.getBoolean(CalendarItemAttrs.TextAppearance_textAllCaps, false);
        this.shadowColor = SystemUtil.getColorStateListFromArray(context, a, CalendarItemAttrs.TextAppearance_android_shadowColor);
        this.shadowDx = a.getFloat(CalendarItemAttrs.TextAppearance_android_shadowDx, 0.0F);
        this.shadowDy = a.getFloat(CalendarItemAttrs.TextAppearance_android_shadowDy, 0.0F);
        this.shadowRadius = a.getFloat(CalendarItemAttrs.TextAppearance_android_shadowRadius, 0.0F);
        a.recycle();
        a = context.obtainStyledAttributes(attributeSetResourceId, CalendarItemAttrs.MaterialTextAppearance);
        int letterSpacingIndex = CalendarItemAttrs.MaterialTextAppearance_android_letterSpacing;
        // Recorded separately so that applyToPaint leaves the paint's letter spacing untouched
        // when the style sets none, instead of forcing 0.
        this.hasLetterSpacing = a.hasValue(letterSpacingIndex);
        this.letterSpacing = a.getFloat(letterSpacingIndex, 0.0F);
        a.recycle();
    }

    /**
     * Keeps an existing typeface. Otherwise it tries the family name with textStyle. If that
     * yields nothing, typefaceStyle 1, 2 and 3 map to sans serif, serif and monospace, any other
     * value maps to the default, and textStyle is then applied.
     */
    public void applyFallbackTypeface() {
        if (this.typeface == null) {
            String family;
            if ((family = this.fontFamily) != null) {
                this.typeface = Typeface.create(family, this.textStyle);
            }
        }

        if (this.typeface == null) {
            switch(this.typefaceStyle) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
            }

            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    public Typeface loadFont(Context context) {
        if (this.fontResolved) {
            return this.typeface;
        } else {
            // A restricted context skips the resource load and goes straight to the fallback
            // below.
            if (!context.isRestricted()) {
                try {
                    Typeface font;
                    if ((font = FontResources.getFont(context, this.fontResId)) != null) {
                        this.typeface = Typeface.create(font, this.textStyle);
                    } else {
                        // Clearing a previously set typeface here lets the fallback step choose a
                        // replacement.
                        this.typeface = null;
                    }
                } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                    // Fall back to the typeface chosen below.
                } catch (Exception e) {
                    StringBuilder message;
                    (message = new StringBuilder()).append("Error loading font ");
                    message.append(this.fontFamily);
                    Log.d("TextAppearance", message.toString(), e);
                }
            }

            this.applyFallbackTypeface();
            // Marked resolved even after a failed load, so later calls return the cached result
            // without retrying.
            this.fontResolved = true;
            return this.typeface;
        }
    }

    /**
     * First resolves eagerly: a resolvable resource font is loaded, otherwise the fallback
     * typeface is set. With no font resource (id 0) or an already resolved font, callback receives
     * the current typeface at once with the flag true; otherwise AppearanceFontCallback receives
     * the load result.
     */
    public void fetchFont(Context context, TypefaceCallback callback) {
        FontLoadCallback fontCallback;
        if (this.isFontResolvable(context)) {
            this.loadFont(context);
        } else {
            this.applyFallbackTypeface();
        }

        int resId;
        if ((resId = this.fontResId) == 0) {
            this.fontResolved = true;
        }

        if (this.fontResolved) {
            callback.onFontRetrieved(this.typeface, true);
        } else {
            try {
                fontCallback = new AppearanceFontCallback(this, callback);
                if (context.isRestricted()) {
                    // A restricted context starts no load; failAsync on the callback is called
                    // with -4 instead.
                    fontCallback.failAsync(-4);
                } else {
                    FontResources.loadFont(context, resId, new TypedValue(), 0, fontCallback, false, false);
                }
            } catch (Resources.NotFoundException e) {
                // A failure here settles the font so that later calls stop retrying, and callback
                // gets a failure code: 1 for a missing resource, -3 for any other exception.
                this.fontResolved = true;
                callback.onFontRetrievalFailed(1);
            } catch (Exception e) {
                StringBuilder message;
                (message = new StringBuilder()).append("Error loading font ");
                message.append(this.fontFamily);
                Log.d("TextAppearance", message.toString(), e);
                this.fontResolved = true;
                callback.onFontRetrievalFailed(-3);
            }
        }

    }

    /**
     * True only when a font resource id is set, the context is unrestricted and the FontResources
     * lookup made without a callback returns a non-null typeface; updateMeasureState and fetchFont
     * use this to choose the immediate load path.
     */
    public boolean isFontResolvable(Context context) {
        int resId;
        if ((resId = this.fontResId) != 0 && !context.isRestricted()
                && FontResources.loadFont(context, resId, new TypedValue(), 0, null, false, true) != null) {
            return true;
        }
        return false;
    }

    public void updateDrawState(Context context, TextPaint textPaint, TypefaceCallback callback) {
        this.updateMeasureState(context, textPaint, callback);
        ColorStateList colors = this.textColor;
        // Without a shadowColor the shadow color stays 0, which is fully transparent, while the
        // radius and offsets are still applied.
        int shadow = 0;
        int color;
        if (colors != null) {
            color = colors.getColorForState(textPaint.drawableState, colors.getDefaultColor());
        } else {
            // -16777216 is 0xFF000000, opaque black, used when no textColor is set; otherwise the
            // color comes from the state list for the paint's drawableState.
            color = -16777216;
        }

        textPaint.setColor(color);
        colors = this.shadowColor;
        if (colors != null) {
            shadow = colors.getColorForState(textPaint.drawableState, colors.getDefaultColor());
        }

        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadow);
    }

    /**
     * When the font can be resolved now, it is loaded and applied. Otherwise the fallback typeface
     * is applied at once, and fetchFont starts with a FontApplyCallback, which re-applies the
     * paint with the loaded font and then notifies callback.
     */
    public void updateMeasureState(Context context, TextPaint textPaint, TypefaceCallback callback) {
        if (this.isFontResolvable(context)) {
            this.applyToPaint(context, textPaint, this.loadFont(context));
        } else {
            this.applyFallbackTypeface();
            this.applyToPaint(context, textPaint, this.typeface);
            this.fetchFont(context, new FontApplyCallback(this, context, textPaint, callback));
        }
    }

    public void applyToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // The typeface from CompatUtils replaces the given one only when it is non-null.
        Typeface adjusted = CompatUtils.adjustTypefaceWeight(context.getResources().getConfiguration(), typeface);
        if (adjusted != null) {
            typeface = adjusted;
        }

        textPaint.setTypeface(typeface);
        // Style bits the typeface itself lacks are faked on the paint.
        int fakeStyle = this.textStyle & ~typeface.getStyle();
        // Example: textStyle 3 (bold and italic) with a typeface whose style is 1 (bold) gives
        // fakeStyle 2, so fake bold stays off and the text is skewed by -0.25 to imitate italic.
        textPaint.setFakeBoldText((fakeStyle & 1) != 0);
        float skewX;
        if ((fakeStyle & 2) != 0) {
            skewX = -0.25F;
        } else {
            skewX = 0.0F;
        }

        textPaint.setTextSkewX(skewX);
        // textSize is a mutable field read on every call, so a changed size takes effect on the
        // next update.
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }

    }
}
