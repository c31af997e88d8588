/*
 * Stand-in for com.wuyr.pathlayoutmanager.PathLayoutManager (the PathLayoutManager library is served
 * only by JitPack, which this build cannot reach). A small working RecyclerView.LayoutManager that
 * places the items one after another along a Path, with just the members the app uses: the item
 * spacing, the scroll mode (normal or loop), the orientation, the auto-select snap and the flag that
 * keeps items upright.
 */
package com.wuyr.pathlayoutmanager;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PathLayoutManager extends RecyclerView.LayoutManager {
    public static final int SCROLL_MODE_NORMAL = 0;
    public static final int SCROLL_MODE_LOOP = 2;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    /** The measured path; null until updatePath is called. */
    public static final class Keyframes {
        public final PathMeasure measure;
        /** Path length in pixels. */
        public final int pathLength;

        Keyframes(Path path) {
            measure = new PathMeasure(path, false);
            pathLength = (int) measure.getLength();
        }
    }

    public int scrollMode = SCROLL_MODE_NORMAL;
    public int orientation = VERTICAL;
    /** Distance along the path between two items, in pixels. */
    public int itemOffset;
    /** At most this many items are laid out at once (0: as many as the path holds). */
    public int cacheCount;
    /** True keeps items upright; false turns them with the path. */
    public boolean itemDirectionFixed;
    public boolean autoSelect;
    /** Where along the path (0..1) an item snaps to when scrolling stops. */
    public float autoSelectFraction = 0.5f;
    public long fixingAnimationDuration = 250L;
    public Keyframes keyframes;

    private float scrollOffset;
    private ValueAnimator fixingAnimator;
    private final float[] pos = new float[2];
    private final float[] tan = new float[2];

    public PathLayoutManager() {
    }

    public void updatePath(Path path) {
        keyframes = path == null ? null : new Keyframes(path);
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        fill(recycler, state);
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (keyframes == null || count == 0 || keyframes.pathLength <= 0) {
            return;
        }
        int length = keyframes.pathLength;
        int limit = cacheCount > 0 ? cacheCount : Integer.MAX_VALUE;
        int laidOut = 0;
        for (int i = 0; i < count && laidOut < limit; i++) {
            float distance = scrollOffset + (float) i * itemOffset;
            if (scrollMode == SCROLL_MODE_LOOP) {
                distance = ((distance % length) + length) % length;
            } else if (distance < 0 || distance > length) {
                continue;
            }
            keyframes.measure.getPosTan(distance, pos, tan);
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child);
            int h = getDecoratedMeasuredHeight(child);
            int left = (int) pos[0] - w / 2;
            int top = (int) pos[1] - h / 2;
            layoutDecorated(child, left, top, left + w, top + h);
            child.setRotation(itemDirectionFixed ? 0f : (float) Math.toDegrees(Math.atan2(tan[1], tan[0])));
            laidOut++;
        }
        removeAndRecycleScrapInt(recycler);
    }

    private void removeAndRecycleScrapInt(RecyclerView.Recycler recycler) {
        for (RecyclerView.ViewHolder holder : new java.util.ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (keyframes == null || getItemCount() == 0) {
            return 0;
        }
        float old = scrollOffset;
        scrollOffset -= delta;
        if (scrollMode != SCROLL_MODE_LOOP) {
            // Normal mode: the first item stays on the path start side, the last one on the end side.
            float min = -(float) (getItemCount() - 1) * itemOffset;
            scrollOffset = Math.max(min, Math.min(0f, scrollOffset));
        }
        fill(recycler, state);
        return (int) (old - scrollOffset);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && autoSelect) {
            snapToNearest();
        } else if (state == RecyclerView.SCROLL_STATE_DRAGGING && fixingAnimator != null) {
            fixingAnimator.cancel();
        }
    }

    /** Moves the item nearest to autoSelectFraction of the path exactly there. */
    private void snapToNearest() {
        if (keyframes == null || getItemCount() == 0 || itemOffset <= 0) {
            return;
        }
        float target = keyframes.pathLength * autoSelectFraction;
        float index = Math.round((target - scrollOffset) / itemOffset);
        if (scrollMode != SCROLL_MODE_LOOP) {
            index = Math.max(0, Math.min(getItemCount() - 1, index));
        }
        float end = target - index * itemOffset;
        if (end == scrollOffset) {
            return;
        }
        fixingAnimator = ValueAnimator.ofFloat(scrollOffset, end).setDuration(fixingAnimationDuration);
        fixingAnimator.addUpdateListener(animation -> {
            scrollOffset = (float) animation.getAnimatedValue();
            requestLayout();
        });
        fixingAnimator.start();
    }
}
