/*
 * Runnable that bundles six unrelated tasks, with int b choosing one and the four Object fields
 * cast to whatever that task expects. Cases 0 and 1 call e(arg, map) on the a field of two
 * different owner types and settle a Y.j completer with null or the thrown exception. Case 2
 * releases a surface and clears state on an s_2 view. Cases 3 to 5 forward a camera capture event
 * to the CaptureCallback held in a t.g_2.
 */
package K;

import A.B_2;
import A.n0_2;

import T.s_2;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.Map;

public final class d_2 implements Runnable {
    public final int b;
    public final Object y;
    public final Object f;
    public final Object i;
    public final Object x;

    /**
     * Argument order fixes each field's role: o is the owner, o1 to o3 the operands. A mismatch
     * between mode and argument types shows up as a ClassCastException in run().
     */
    public d_2(Object o, Object o1, Object o2, Object o3, int mode) {
        this.b = mode;
        this.y = o;
        this.f = o1;
        this.i = o2;
        this.x = o3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // b selects which of the bundled tasks runs
        switch (this.b) {
        case 0:
            e_2 owner = (e_2) this.y;
            B_2 arg = (B_2) this.f;
            Map map = (Map) this.i;
            Y.j completer = (Y.j) this.x;
            // Only RuntimeException is caught, which settles the completer with the failure
            // instead of leaving it pending. An Error escapes run() without settling it.
            try {
                owner.a.e(arg, map);
                completer.a(null);
                break;
            } catch (RuntimeException e) {
                completer.b(e);
                break;
            }
        case 1:
            L.e_2 owner2 = (L.e_2) this.y;
            B_2 arg2 = (B_2) this.f;
            Map map2 = (Map) this.i;
            Y.j completer2 = (Y.j) this.x;
            try {
                owner2.a.e(arg2, map2);
                completer2.a(null);
                break;
            } catch (RuntimeException e2) {
                completer2.b(e2);
                break;
            }
        case 2:
            s_2 impl = (s_2) this.y;
            D.e_2.h("TextureViewImpl", "Safe to release surface.");
            // A pending b_2 is run through a() and cleared before the surface itself is released.
            b_2 pending = impl.l;
            if (pending != null) {
                pending.a();
                impl.l = null;
            }
            ((Surface) this.f).release();
            // These are identity checks. The fields are nulled only if they still hold the objects
            // captured when this task was built, so anything assigned since then is kept.
            if (impl.g == ((e2.a_2) this.i)) {
                impl.g = null;
            }
            if (impl.h == ((n0_2) this.x)) {
                impl.h = null;
                break;
            }
            break;
        case 3:
            ((CameraCaptureSession.CaptureCallback) ((t.g_2) this.y).b).onCaptureCompleted((CameraCaptureSession) this.f, (CaptureRequest) this.i, (TotalCaptureResult) this.x);
            break;
        case 4:
            ((CameraCaptureSession.CaptureCallback) ((t.g_2) this.y).b).onCaptureProgressed((CameraCaptureSession) this.f, (CaptureRequest) this.i, (CaptureResult) this.x);
            break;
        // Every mode other than 0 to 4 reaches here and is forwarded as a capture failure.
        default:
            ((CameraCaptureSession.CaptureCallback) ((t.g_2) this.y).b).onCaptureFailed((CameraCaptureSession) this.f, (CaptureRequest) this.i, (CaptureFailure) this.x);
            break;
        }
    }
}
