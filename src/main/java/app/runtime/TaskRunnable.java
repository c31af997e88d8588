package app.runtime;

import app.store.ViewModelProviderStore;

import app.async.AsyncRequest;
import app.delegate.CompositeDelegate;

import app.animation.AnimationHolder;

import app.sheet.SettleRunnable;

import app.tracking.RunningTracker;

import concurrent.ScheduledCallableFuture;
import concurrent.SerialExecutor;

import app.util.DataUtils;

import app.future.CancellableFuture;

import app.refresh.RefreshHelper;

import app.task.Task;
import app.task.TaskInfo;
import app.task.TaskQueue;

import app.view.ViewCache;

import app.scroll.AutoScroller;
import app.scroll.ScrollRamp;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.E_2;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.host.ContentHost;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.widget.OverflowPresenter;
import app.widget.StatefulListView;

import android.support.v4.media.session.a_2;

/**
 * Runnable whose action depends on kind. target is cast to the type that kind expects, so a
 * mismatch throws ClassCastException when run.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** Runs queued tasks of the serial executor until its queue is empty. */
    public void drainQueue() {
        boolean interrupted = false;
        boolean firstIteration = true;
        try {
            while (true) {
                Runnable runnable;
                synchronized (((SerialExecutor) target).queue) {
                    // Only the first pass claims the executor. If state is already 4, another
                    // drain is running and this one exits; otherwise sequence is bumped and state
                    // set to 4 under the queue lock.
                    if (firstIteration) {
                        if (((SerialExecutor) target).state == 4) {
                            break;
                        }
                        SerialExecutor executor = (SerialExecutor) target;
                        long parity = executor.sequence;
                        executor.sequence = 1 + parity;
                        executor.state = 4;
                        firstIteration = false;
                    }
                    runnable = (Runnable) ((SerialExecutor) target).queue.poll();
                    // State returns to 1 under the same lock that found the queue empty, so the
                    // empty check and the reset happen as one step for other holders of that lock.
                    if (runnable == null) {
                        ((SerialExecutor) target).state = 1;
                        break;
                    }
                }

                // The interrupt flag is cleared before each task so it does not reach the next
                // one; it is restored in finally.
                interrupted |= Thread.interrupted();
                try {
                    runnable.run();
                } catch (RuntimeException firstAttemptException) {
                    DataUtils.log("SequentialExecutor", "Exception while executing runnable " + runnable, firstAttemptException);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Sleeps initialDelay ms, then calls callback while running is true, sleeping
                // period ms between calls. Interrupts are printed and ignored, so only clearing
                // running stops the loop.
                int delay = ((PeriodicTask) target).initialDelay;
                if (delay > 0) {
                    try {
                        TimeUnit.MILLISECONDS.sleep(delay);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                while (((PeriodicTask) target).running) {
                    PeriodicTask task = (PeriodicTask) target;
                    task.callback.run(task.argument);
                    int period = ((PeriodicTask) target).period;
                    if (period > 0) {
                        try {
                            TimeUnit.MILLISECONDS.sleep(period);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            case 1:
                ((RunningTracker) target).setState(0);
                return;
            case 2:
                ViewModelProviderStore store = (ViewModelProviderStore) target;
                // getAndSet(null) lets only the first caller remove the posted future; later calls
                // see null and do nothing.
                if (((ScheduledCallableFuture) store.future).pending.getAndSet(null) != null) {
                    ((Handler) store.handler).removeCallbacks(((ScheduledCallableFuture) store.future));
                }
                return;
            case 3:
                ((Runnable) target).run();
                return;
            case 4:
                try {
                    drainQueue();
                    return;
                } catch (Error error) {
                    synchronized (((SerialExecutor) target).queue) {
                        ((SerialExecutor) target).state = 1;
                    }
                    throw error;
                }
            case 5:
                ((CancellableFuture) target).cancel(true);
                return;
            case 6:
                AsyncRequest request = (AsyncRequest) target;
                request.callback = null;
                request.owner = null;
                return;
            case 7:
                SettleRunnable settle = (SettleRunnable) target;
                // posted is cleared first so the settle can be posted again. When the tracker is
                // not running, the target state is passed on only if bsb.L equals 2.
                settle.posted = false;
                BottomSheetBehavior bsb = ((BottomSheetBehavior) settle.sheet);
                RunningTracker runningTracker = bsb.M;
                if (runningTracker != null && runningTracker.isRunning()) {
                    settle.settleNow(settle.targetState);
                } else if (bsb.L == 2) {
                    bsb.C(settle.targetState);
                }
                return;
            case 8:
                // Runs queued tasks; on failure it reschedules itself and rethrows.
                Task task;
                while (true) {
                    TaskQueue queue = (TaskQueue) target;
                    synchronized (queue) {
                        // Only the poll holds the queue lock; the task itself runs outside it.
                        task = queue.poll();
                    }
                    if (task == null) {
                        return;
                    }

                    TaskInfo info = task.info;
                    TaskQueue queue2 = (TaskQueue) target;
                    // Timing is taken only when FINE logging is on; startNanos stays -1 otherwise
                    // and is not read.
                    boolean loggable = TaskQueue.logger.isLoggable(java.util.logging.Level.FINE);
                    long startNanos = -1;
                    if (loggable) {
                        info.queue.executor.getClass();
                        startNanos = System.nanoTime();
                        a_2.e(task, info, "starting");
                    }
                    try {
                        TaskQueue.runTask(queue2, task);
                    } catch (Throwable whl) {
                        try {
                            CompositeDelegate delegate = queue2.executor;
                            delegate.getClass();
                            ((ThreadPoolExecutor) delegate.target).execute(this);
                            throw whl;
                        } finally {
                            if (loggable) {
                                info.queue.executor.getClass();
                                a_2.e(task, info, "failed a run in ".concat(a_2.m(System.nanoTime() - startNanos)));
                            }
                        }
                    }
                    if (loggable) {
                        info.queue.executor.getClass();
                        a_2.e(task, info, "finished run in ".concat(a_2.m(System.nanoTime() - startNanos)));
                    }
                }
            case 9:
                AnimationHolder holder = (AnimationHolder) target;
                int currentState = holder.state;
                ValueAnimator valueAnimator = holder.animator;
                // Only states 1 and 2 start the fade; state 1 cancels the running animation first.
                // It animates from the current value to 0 over 500 ms and sets state 3.
                if (currentState != 1) {
                    if (currentState != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                holder.state = 3;
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), (float) 0);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 10:
                ((StaggeredGridLayoutManager) target).H0();
                return;
            case 11:
                Object value;
                // The pending value is swapped out under the lock, and the call is made after the
                // lock is released.
                synchronized (((E_2) target).a) {
                    value = ((E_2) target).f;
                    ((E_2) target).f = E_2.k;
                }
                ((E_2) target).j(value);
                return;
            case 12:
                try {
                    ContentHost.runAction((ContentHost) target);
                } catch (IllegalStateException e) {
                    // Only these two exact messages are swallowed; any other IllegalStateException
                    // or NullPointerException is rethrown.
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
                return;
            case 13:
                View view = ((TextInputLayout) target).i_2.A;
                // Drawable state changes caused by the click are finished at once instead of
                // animating.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 14:
                RefreshHelper helper = (RefreshHelper) target;
                helper.pending = false;
                helper.update();
                return;
            case 15:
                StatefulListView now = (StatefulListView) target;
                now.pendingRefresh = null;
                now.drawableStateChanged();
                return;
            case 16:
                SearchView$SearchAutoComplete complete = (SearchView$SearchAutoComplete) target;
                if (complete.z) {
                    ((InputMethodManager) complete.getContext().getSystemService("input_method")).showSoftInput(complete, 0);
                    // The flag is cleared only after the keyboard has been requested; when it is
                    // false, nothing happens.
                    complete.z = false;
                }
                return;
            case 17:
                ActionMenuView actionMenuView = ((Toolbar) target).b;
                if (actionMenuView != null) {
                    OverflowPresenter presenter = actionMenuView.g0;
                    if (presenter != null) {
                        presenter.showOverflow();
                    }
                }
                return;
            default:
                // Scrolls the list by one animation step and schedules the next frame.
                AutoScroller now2 = (AutoScroller) target;
                if (now2.animating) {
                    View view2 = now2.target;
                    boolean restart = now2.needsReset;
                    ScrollRamp scroller = now2.ramp;
                    // A restart begins a new ramp at the current time; a stopTime of -1 means no
                    // stop is scheduled yet.
                    if (restart) {
                        now2.needsReset = false;
                        scroller.getClass();
                        scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1;
                        scroller.lastTime = scroller.startTime;
                        scroller.stopValue = 0.5f;
                    }
                    // After a stop, scrolling continues through the ramp-down and ends only once
                    // stopTime plus rampDown has passed.
                    if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDown) {
                        now2.animating = false;
                        return;
                    }
                    if (!now2.shouldAnimate()) {
                        now2.animating = false;
                        return;
                    }
                    // A single ACTION_CANCEL (action 3) is sent so the view ends its own touch
                    // handling before the programmatic scroll.
                    if (now2.needsCancel) {
                        now2.needsCancel = false;
                        long currentTimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(currentTimeMillis, currentTimeMillis, 3, 0.0f, 0.0f, 0);
                        view2.onTouchEvent(obtain);
                        obtain.recycle();
                    }
                    // A lastTime of 0 means the ramp was never started.
                    if (scroller.lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long currentTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                    float rampValue = scroller.valueAt(currentTimeMillis2);
                    long elapsed = currentTimeMillis2 - scroller.lastTime;
                    scroller.lastTime = currentTimeMillis2;
                    // Delta is (4v − 4v²) × elapsed × scrollFactor, truncated to int. Example: v
                    // 0.5 gives 1; with 16 ms and factor 2 the list scrolls 32 pixels.
                    int i2 = (int) ((((rampValue * 4.0f) + ((-4.0f * rampValue) * rampValue)) * ((float) elapsed)) * scroller.scrollFactor);
                    now2.listView.scrollListBy(i2);
                    WeakHashMap weakHashMap = ViewCache.tags;
                    // Reposts on the next animation frame; the loop ends only when animating is
                    // cleared.
                    view2.postOnAnimation(this);
                }
                return;
        }
    }
}
