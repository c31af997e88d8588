/*
 * Draws debug lines over a carousel RecyclerView, one for each entry of keylines. Each pass sets
 * the shared paint's width from a dimension resource and then its color. It then picks a vertical
 * or horizontal line from the layout manager's J0() result, and takes the line's ends from the
 * getters of its q field.
 */
package app.carousel.listeners;

import res.MaterialResourceIds;

import recycler.ListDecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.ThreadLocalStore;

public final class CarouselDebugDecoration extends ListDecoration {
    /**
     * One Paint is reused for every line; the constructor's width of 5 and magenta color are
     * overwritten at the start of each drawOnTop.
     */
    public final Paint debugPaint = new Paint();
    public final List<DebugKeyline> keylines;

    public CarouselDebugDecoration() {
        this.keylines = Collections.unmodifiableList(new ArrayList());
        this.debugPaint.setStrokeWidth(5.0f);
        this.debugPaint.setColor(-65281);
    }

    @Override // recycler.ListDecoration
    public final void drawOnTop(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.debugPaint;
        paint.setStrokeWidth(recyclerView.getResources().getDimension(MaterialResourceIds.m3_carousel_debug_keyline_width));
        for (DebugKeyline keyline : this.keylines) {
            // Throws NullPointerException for a null entry before anything is drawn.
            keyline.getClass();
            ThreadLocal threadLocal = ThreadLocalStore.cache;
            // Magenta blended toward blue with a fraction of 0
            paint.setColor(Color.argb((int) ((0.0f * Color.alpha(-16776961)) + ((1.0f - 0.0f) * Color.alpha(-65281))), (int) ((0.0f * Color.red(-16776961)) + ((1.0f - 0.0f) * Color.red(-65281))), (int) ((0.0f * Color.green(-16776961)) + ((1.0f - 0.0f) * Color.green(-65281))), (int) ((0.0f * Color.blue(-16776961)) + ((1.0f - 0.0f) * Color.blue(-65281)))));
            // When J0() is true the line runs down x = 0 from q.getPaddingOffset() to
            // q.getEndOffset(); otherwise it runs along y = 0 from q.getStartOffset() to
            // q.getEndPosition().
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).J0()) {
                float top = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getPaddingOffset();
                float bottom = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getEndOffset();
                keyline.getClass();
                canvas.drawLine(0.0f, top, 0.0f, bottom, paint);
            } else {
                float left = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getStartOffset();
                float right = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getEndPosition();
                keyline.getClass();
                canvas.drawLine(left, 0.0f, right, 0.0f, paint);
            }
        }
    }
}
