/*
 * A ReplacementSpan that draws one emoji glyph from a metadata-backed font. getSize scales the
 * glyph's stored value in field 14 to the paint's line height and derives the advance width from
 * field 12. draw fills any background colour across that width, then draws the glyph's two chars
 * from the shared char array using the emoji typeface. getSize has to run before draw, because
 * draw relies on advanceWidth and scale, which start at -1 and 1.0.
 */
package emoji;

import util.Checks;

import app.delegate.ServiceHelper;

import fontdata.GlyphMetadata;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {

    public final GlyphRasterizer rasterizer;
    /**
     * Reused on every getSize call and filled from the paint, so measuring allocates nothing.
     */
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public short advanceWidth = -1;
    public float scale = 1.0F;
    /**
     * A copy of the caller's paint, created lazily and reused whenever other character styles
     * overlap the span.
     */
    public TextPaint cachedPaint;

    public EmojiSpan(GlyphRasterizer rasterizer) {
        Checks.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }


    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint drawPaint = paint;
        TextPaint textPaint = null;
        if (text instanceof Spanned) {
            CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // If any span other than this one covers the range, their draw-state changes go onto
            // the copy so the caller's paint is left unchanged. If this span is the only one, the
            // given paint is used directly.
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                textPaint = this.cachedPaint;
                if (textPaint == null) {
                    textPaint = new TextPaint();
                    this.cachedPaint = textPaint;
                }
                textPaint.set(paint);

                for (int i = 0; i < spans.length; i++) {
                    spans[i].updateDrawState(textPaint);
                }
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;
        }

        // The background spans from x to x plus advanceWidth and from top to bottom, and colour
        // and style are restored afterwards so later text is unaffected.
        if (textPaint != null && textPaint.bgColor != 0) {
            float right = x + (float) this.advanceWidth;
            int c = textPaint.getColor();
            Paint.Style s = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, (float) top, right, (float) bottom, textPaint);
            textPaint.setStyle(s);
            textPaint.setColor(c);
        }

        SendFlowStatusLambda.get().getClass();
        if (textPaint != null) {
            drawPaint = textPaint;
        }

        GlyphRasterizer rasterizer = this.rasterizer;
        ServiceHelper helper = rasterizer.metadataRepo;
        int start2 = rasterizer.index;

        Typeface target = (Typeface) helper.tertiary;

        // Remember the current typeface and switch to the emoji typeface.
        Typeface typeface = drawPaint.getTypeface();
        // The typeface from the helper's tertiary field replaces the paint's typeface only for
        // this draw call.
        drawPaint.setTypeface(target);

        // Each glyph takes two chars in the array, so glyph index 5 starts at char 10.
        int start3 = start2 * 2;
        char[] chars = (char[]) helper.primary;
        canvas.drawText(chars, start3, 2, x, (float) y, drawPaint);

        // Restore the previous typeface
        drawPaint.setTypeface(typeface);
    }

    @Override
    public final int getSize(Paint state, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Get font metrics
        Paint.FontMetricsInt fontMetrics = this.fontMetrics;
        state.getFontMetricsInt(fontMetrics);
        // ascent is negative, so for example ascent -30 and descent 8 give a height of 38.
        float emojiTextHeight = (float) Math.abs(fontMetrics.descent - fontMetrics.ascent);

        GlyphRasterizer rasterizer = this.rasterizer;
        short dimens;


        GlyphMetadata table = rasterizer.getMetadata();
        int offset = table.fieldOffset(14);
        if (offset != 0) {
            // An absent field 14 reads as 0.
            dimens = ((ByteBuffer) table.buffer).getShort(offset + table.position);
        } else {
            dimens = (short) 0;
        }
        float targetEmojiTextHeight = emojiTextHeight;
        // Example: a line height of 38 divided by a stored 136 gives a scale of about 0.279.
        this.scale = targetEmojiTextHeight / (float) dimens;

        GlyphMetadata table1 = rasterizer.getMetadata();
        int offset1 = table1.fieldOffset(14);
        if (offset1 != 0) {

            ((ByteBuffer) table1.buffer).getShort(offset1 + table1.position);
        }

        GlyphMetadata table2 = rasterizer.getMetadata();
        int offset2 = table2.fieldOffset(12);

        int ratio;
        if (offset2 != 0) {
            // Field 12 is scaled by the same factor; for example 150 × 0.279 ≈ 41.9, which is
            // truncated to 41 when cast.
            ratio = ((ByteBuffer) table2.buffer).getShort(offset2 + table2.position);
        } else {
            ratio = 0;
        }

        this.advanceWidth = (short) ((int) ((float) ratio * this.scale));
        if (fm != null) {
            // Reports the paint's own vertical metrics, so the emoji does not change the line's
            // ascent or descent.
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }

        // The same width was stored in advanceWidth, which draw uses for the background rectangle.
        return this.advanceWidth;
    }


}
