/*
 * Runnable that either drives a swipe-dismiss settle one animation frame at a time or hands work
 * to an executor, depending on which constructor set kind. For kind 0 it reposts itself with
 * postOnAnimation while the tracker keeps settling. Once settling stops, it reports the dismissal
 * only if notifyOnEnd is set. Kind 1 wraps itself in an ExecutorTask and submits that task to the
 * stored executor.
 */
package ui.swipe;

import app.delegate.CompositeDelegate;

import settle.RunningTracker;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import task.ExecutorTask;

import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import executor.ExecutorHolder;

import viewutil.ViewCache;

public final class PostedAction implements Runnable {
    public final int kind;
    public final Object owner;
    /**
     * Only kind 0 reads this. SwipeDismissDragCallback sets it true after a dismiss release and
     * false when the view snaps back.
     */
    public boolean notifyOnEnd;
    public final Object target;

    public PostedAction(SwipeDismissBehavior swipeDismissBehavior, View view, boolean notifyOnEnd) {
        this.kind = 0;
        this.owner = swipeDismissBehavior;
        this.target = view;
        this.notifyOnEnd = notifyOnEnd;
    }

    public PostedAction(ExecutorHolder executorHolder, Executor executor) {
        this.kind = 1;
        this.owner = executorHolder;
        this.notifyOnEnd = false;
        this.target = executor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.owner;
                RunningTracker runningTracker = swipeDismissBehavior.a;
                View view = (View) this.target;
                // A null tracker ends the loop at once. A missing delegate means the end is
                // reached silently.
                if (runningTracker != null && runningTracker.continueSettling()) {
                    WeakHashMap map = ViewCache.viewMap;
                    // Reposting the same instance keeps the view and flag across frames, so the
                    // dismiss check runs once, after the last frame.
                    view.postOnAnimation(this);
                } else if (this.notifyOnEnd) {
                    CompositeDelegate compositeDelegate = swipeDismissBehavior.b;
                    if (compositeDelegate != null) {
                        compositeDelegate.onDismiss(view);
                    }
                }
                return;
            default:
                Executor executor = (Executor) this.target;
                // This runnable is passed to an ExecutorTask with index 3, which the stored
                // executor then runs.
                ExecutorTask executorTask = new ExecutorTask(this, 3);
                executor.execute(executorTask);
                return;
        }
    }
}
