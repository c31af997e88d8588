/*
 * Kind 0 drives a PeriodicTask: it sleeps once for the initial delay, then calls the callback with
 * the task's argument for as long as running stays true. Any other kind returns at once.
 */
package app.runtime;

import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int delay = ((PeriodicTask) target).initialDelay;
                if (delay > 0) {
                    try {
                        TimeUnit.MILLISECONDS.sleep(delay);
                    } catch (InterruptedException e) {
                        // The interrupt is only printed, so it does not stop the task.
                        e.printStackTrace();
                    }
                }
                // running is read before each call, so clearing it ends the loop after the current
                // call and its pause. All fields are read again on every round.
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
            default:
                return;
        }
    }
}
