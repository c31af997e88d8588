/*
 * Runs one completion callback: run() calls onDone on the stored CaptureCallback, and kind decides
 * whether a null target is skipped.
 */
package app.delegate;

import capture.CaptureCallback;

public final class DispatchRunnable implements Runnable {
    // Kind 1 tolerates a missing target.
    public final int kind;
    public final CaptureCallback target;

    public DispatchRunnable(CaptureCallback captureCallback, int kind) {
        this.kind = kind;
        this.target = captureCallback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0 and every kind other than 1 call onDone directly, so a null target throws
            // NullPointerException here.
            case 0:
                this.target.onDone();
                return;
            case 1:
                CaptureCallback captureCallback = this.target;
                if (captureCallback != null) {
                    captureCallback.onDone();
                    return;
                }
                return;
            default:
                this.target.onDone();
                return;
        }
    }
}
