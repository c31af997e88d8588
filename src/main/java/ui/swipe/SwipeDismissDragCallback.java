/*
 * Drag callback that lets a view be swiped sideways and then either dismissed or snapped back. It
 * accepts one pointer at a time and records that pointer and the view's starting left on capture.
 * The clamps keep the view on its row and within one width of that start. Alpha fades with
 * distance during the drag. On release it picks a target left and a dismiss flag, asks the tracker
 * to settle there, and posts a PostedAction to finish the frames and report the dismissal. Drag
 * state changes pause or resume a timeout on the delegate's DismissState.
 */
package ui.swipe;

import drag.ViewFinder;

import app.delegate.CompositeDelegate;
import app.delegate.ServiceHelper;

import banner.DismissState;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

import viewutil.ViewCache;

public final class SwipeDismissDragCallback extends ViewFinder {
    public final SwipeDismissBehavior behavior;
    /**
     * The value -1 means no pointer owns the drag. It is set on capture and reset on release.
     */
    public int activePointer;
    /**
     * The view's left at capture time. Clamping, fading and the release decision all measure from
     * here.
     */
    public int startLeft;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointer = -1;
    }

    @Override // drag.ViewFinder
    public final boolean tryCaptureView(View view, int pointerId) {
        int current = this.activePointer;
        // A view is accepted when no pointer is active or the same pointer tries again, and r also
        // returns true for the view.
        return (current == -1 || current == pointerId) && this.behavior.r(view);
    }

    @Override // drag.ViewFinder
    public final int clampViewPositionHorizontal(View view, int left) {
        WeakHashMap map = ViewCache.viewMap;
        boolean isRtl = view.getLayoutDirection() == 1;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int direction = swipeDismissBehavior.e;
        int min;
        int max;
        // Direction 0 allows movement toward the end side only, 1 toward the start side only, and
        // any other value both ways. For example, in LTR with startLeft 100 and width 300, value 0
        // gives 100..400, value 1 gives -200..100, and the others give -200..400.
        if (direction == 0) {
            if (isRtl) {
                min = this.startLeft - view.getWidth();
                max = this.startLeft;
            } else {
                min = this.startLeft;
                max = view.getWidth() + min;
            }
        } else if (direction != 1) {
            min = this.startLeft - view.getWidth();
            max = view.getWidth() + this.startLeft;
        } else if (isRtl) {
            min = this.startLeft;
            max = view.getWidth() + min;
        } else {
            min = this.startLeft - view.getWidth();
            max = this.startLeft;
        }

        // For example, a left of 450 with range 100..400 returns 400.
        return Math.min(Math.max(min, left), max);
    }

    @Override // drag.ViewFinder
    public final int clampViewPositionVertical(View view, int top) {
        // Returning the current top pins the view vertically.
        return view.getTop();
    }

    @Override // drag.ViewFinder
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override // drag.ViewFinder
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointer = pointerId;
        this.startLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // d stays true only while the parent is told not to intercept touches, which keeps the
            // drag receiving move events.
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override // drag.ViewFinder
    public final void onViewDragStateChanged(int state) {
        CompositeDelegate compositeDelegate = this.behavior.b;
        if (compositeDelegate != null) {
            DismissState dismissState = (DismissState) compositeDelegate.owner;
            // State 0 resumes the timeout and states 1 and 2 pause it, so the timeout runs only
            // while the drag state is 0.
            if (state == 0) {
                ServiceHelper.getInstance().resumeTimeout(dismissState.timeoutToken);
            } else if (state == 1 || state == 2) {
                ServiceHelper.getInstance().pauseTimeout(dismissState.timeoutToken);
            }
        }
    }

    @Override // drag.ViewFinder
    public final void onViewPositionChanged(View view, int left, int top) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // Alpha stays 1 up to g times the width from the start, becomes 0 past h times the width,
        // and falls linearly in between. For example, width 200, g 0.1 and h 0.6 give 20 and 120,
        // so a 70 px drag yields 1 - 50/100 = 0.5.
        float startDistance = width * swipeDismissBehavior.g;
        float endDistance = view.getWidth() * swipeDismissBehavior.h;
        float distance = Math.abs(left - this.startLeft);
        if (distance <= startDistance) {
            view.setAlpha(1.0f);
        } else if (distance >= endDistance) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - startDistance) / (endDistance - startDistance))), 1.0f));
        }
    }

    @Override // drag.ViewFinder
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int targetLeft;
        boolean dismiss = true;
        // The pointer is freed first, so a new capture can begin while the view settles.
        this.activePointer = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        settle: {
            // With sideways velocity, direction 2 always dismisses. Direction 0 needs velocity
            // toward the end side and 1 needs velocity toward the start side. Any other value
            // snaps back.
            if (xVelocity != 0.0f) {
                WeakHashMap map = ViewCache.viewMap;
                boolean isRtl = view.getLayoutDirection() == 1;
                int direction = swipeDismissBehavior.e;
                if (direction != 2 && !(direction == 0 ? isRtl ? xVelocity < 0.0f : xVelocity > 0.0f
                        : direction == 1 && (isRtl ? xVelocity > 0.0f : xVelocity < 0.0f))) {
                    targetLeft = this.startLeft;
                    dismiss = false;
                    break settle;
                }
            } else {
                int offset = view.getLeft() - this.startLeft;
                // Without velocity, a dismiss needs an offset of at least f times the width. For
                // example, width 300 and f 0.5 round to 150, so an offset of 150 dismisses and 149
                // snaps back.
                int round = Math.round(swipeDismissBehavior.f * view.getWidth());
                if (Math.abs(offset) < round) {
                    targetLeft = this.startLeft;
                    dismiss = false;
                    break settle;
                }
            }
            // A leftward fling, or a view left of its start, targets startLeft minus the width.
            // Otherwise the target is startLeft plus the width.
            if (!(xVelocity < 0.0f) && view.getLeft() >= this.startLeft) {
                targetLeft = this.startLeft + width;
            } else {
                targetLeft = this.startLeft - width;
            }
        }
        // When settling starts, a PostedAction carrying the dismiss flag finishes the frames.
        // Otherwise the dismissal is reported at once, if dismiss is set and a delegate exists.
        if (swipeDismissBehavior.a.settleAt(targetLeft, view.getTop())) {
            PostedAction settleRunnable = new PostedAction(swipeDismissBehavior, view, dismiss);
            WeakHashMap map = ViewCache.viewMap;
            view.postOnAnimation(settleRunnable);
        } else if (dismiss && swipeDismissBehavior.b != null) {
            swipeDismissBehavior.b.onDismiss(view);
        }
    }
}
