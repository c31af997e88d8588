/*
 * Callback that tears down one texture-backed output: under the lock b.a it clears b's m and n,
 * then unhooks and releases the SurfaceTexture and the Surface, and finally updates owner a.
 */
package K;

import A.n0_2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class c_2 implements s0.a_2 {
    public final e_2 a;
    public final n0_2 b;
    public final SurfaceTexture c;
    public final Surface d;

    public c_2(e_2 a, n0_2 b, SurfaceTexture c, Surface d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override // s0.a_2
    public final void accept(Object obj) {
        synchronized (this.b.a) {
            this.b.m = null;
            this.b.n = null;
        }
        this.c.setOnFrameAvailableListener(null);
        this.c.release();
        this.d.release();
        // The counter drops only after both releases, so a.c() sees the lowered count.
        this.a.i_2--;
        this.a.c();
    }
}
