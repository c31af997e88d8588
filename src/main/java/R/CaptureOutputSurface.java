/*
 * Picks the Surface a capture should target. An intermediate path is used when the quirk lookup
 * returns a result or the caller forces it, and the device runs API 29 or later. On that path,
 * callers get the surface taken from an intermediate object built at the requested size, an
 * ImageWriter is bound to the given surface, and a listener is registered. Otherwise the given
 * surface is handed back unchanged. The lock guards the closed flag and the teardown in close,
 * which releases the intermediate object and the writer only on that same path.
 */
package R;

import A.Q_2;

import A.d_2;

import B3.l_2;

import D.e_2;

import android.media.ImageWriter;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.camera.extensions.internal.compat.quirk.CaptureOutputSurfaceOccupiedQuirk;

public final class CaptureOutputSurface {

    public final Surface outputSurface;

    /**
     * Null whenever the intermediate path is not taken, including when it is enabled but the
     * device runs below API 29.
     */
    public final d_2 intermediateSurface;

    public final boolean forceIntermediate;

    public final Object lock = new Object();

    public final ImageWriter imageWriter;

    public boolean closed;

    /**
     * True when the quirk is present or forced, even below API 29; the constructor and close both
     * also check the API level before using the intermediate objects.
     */
    public final boolean intermediateEnabled;

    public long lastTimestamp;

    /**
     * Sets closed under the lock in every case. It calls h() and then close() on the intermediate
     * object, and closes the writer, only under the same API 29 and enabled condition the
     * constructor used, so the null fields of the plain path are never dereferenced.
     */
    public final void close() {
        Object obj = this.lock;
        synchronized(obj) {
            this.closed = true;
            if (Build.VERSION.SDK_INT >= 29 && this.intermediateEnabled) {
                d_2 imageReaderProxy = this.intermediateSurface;
                imageReaderProxy.h();
                imageReaderProxy.close();
                ImageWriter imageWriter = this.imageWriter;
                imageWriter.close();
            }
        }
    }

   public final Surface getOutputSurface() {
      return this.outputSurface;
   }

    public CaptureOutputSurface(Surface surface, Size size, boolean forceIntermediate) {
        super();
        this.forceIntermediate = forceIntermediate;
        boolean enabled;
        // Example: with forceIntermediate false and a null quirk lookup, enabled stays false; a
        // non-null lookup or forceIntermediate true makes it true.
        if (Q.a_2.a.c(CaptureOutputSurfaceOccupiedQuirk.class) == null && !forceIntermediate) {
            enabled = false;
        } else {
            enabled = true;
        }

        this.intermediateEnabled = enabled;
        this.lastTimestamp = -1L;
        // From API 29 the camera output goes through an intermediate reader and is written on to the real surface
        if (Build.VERSION.SDK_INT >= 29 && this.intermediateEnabled) {
            e_2.h("CaptureOutputSurface", "Enabling intermediate surface");
            d_2 reader = A.e_2.f(size.getWidth(), size.getHeight(), 35, 2);
            this.intermediateSurface = reader;
            this.outputSurface = reader.c();
            this.imageWriter = P1.a_2.i(surface);
            // The listener receives this instance and is registered last, after the output surface
            // and the writer are assigned.
            reader.g(new Q_2(this, 6), l_2.f());
        } else {
            this.outputSurface = surface;
            this.intermediateSurface = null;
            this.imageWriter = null;
        }
    }
}
