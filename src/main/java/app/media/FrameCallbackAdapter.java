/*
 * Wraps a Runnable as a Choreographer frame callback; each doFrame call runs it once, ignoring the
 * frame time.
 */
package app.media;

import android.view.Choreographer;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final Runnable task;

    public FrameCallbackAdapter(Runnable r) {
        this.task = r;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        this.task.run();
    }
}
