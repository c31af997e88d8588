/*
 * Packs a deferred call into a Runnable: kind picks which callback run invokes, target is the
 * object carrying that callback, param is its int argument and other is its second argument. Kinds
 * 0 to 4 each have a case, and any other kind falls to the camera StateCallback.onError branch.
 * The casts in each case assume that target and other match the kind, so a mismatch throws
 * ClassCastException when run executes.
 */
package app.runtime;

import app.transfer.SendFlowResult;
import app.transfer.SendFlowStatusLambda;
import app.transfer.StartTransferDataServiceContinuation;

import app.media.CallbackHolder;
import app.media.ProfileInstallCallback;

import app.camera.CaptureHolder;
import app.camera.SendLogLambda;

import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.view.TouchDelegate;
import android.view.View;

import java.io.Serializable;

public final class DeferredCallback implements Runnable {

    public final int kind;
    public final Object target;
    public final int param;
    public final Object other;

    /**
     * Sets the same fields as the other constructor with a different argument order, and here
     * other must be an AutoCloseable.
     */
    public DeferredCallback(Object target, AutoCloseable other, int param, int kind) {
        this.kind = kind;
        this.target = target;
        this.other = other;
        this.param = param;
    }

    public DeferredCallback(int param, int kind, Object target, Object other) {
        this.kind = kind;
        this.target = target;
        this.param = param;
        this.other = other;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Grows the view's touch area by param on every side.
                View view = (View) target;
                View parentView = (View) other;
                // Example: a hit rect of left 10, top 20, right 110, bottom 70 in the parent's
                // coordinates with param 8 becomes left 2, top 12, right 118, bottom 78.
                Rect rect = new Rect();
                view.getHitRect(rect);
                int top = rect.top;
                int param = this.param;
                rect.top = top - param;
                rect.bottom += param;
                rect.left -= param;
                rect.right += param;
                // A view holds one touch delegate, so this replaces any delegate set earlier on
                // parentView.
                parentView.setTouchDelegate(new TouchDelegate(rect, view));
                return;
            }
            case 1:
                ProfileInstallCallback callback = ((CallbackHolder) target).callback;
                Serializable value = (Serializable) other;
                callback.onResult(param, value);
                return;
            case 2:
                ((SendFlowStatusLambda) target).handleContinuation(param, (StartTransferDataServiceContinuation) other);
                return;
            case 3:
                ((SendFlowStatusLambda) target).handleResult(param, (SendFlowResult) other);
                return;
            case 4:
                ((CameraCaptureSession.CaptureCallback) ((CaptureHolder) target).callback).onCaptureSequenceAborted((CameraCaptureSession) other, param);
                return;
            // Reached for kind 5 and also for negative or larger kinds.
            default:
                ((CameraDevice.StateCallback) ((SendLogLambda) target).callback).onError((CameraDevice) other, param);
                return;
        }
    }
}
