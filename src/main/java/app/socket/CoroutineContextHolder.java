package app.socket;

import E3.T_2;
import E3.U_2;
import E3.b0_2;
import E3.s_2;
import E3.t_2;

import m3.i;

import v3.h_2;

/**
 * Closing cancels the context's job, so try-with-resources ties the job to the block.
 */
public final class CoroutineContextHolder implements AutoCloseable, t_2 {
    public final i coroutineContext;

    public CoroutineContextHolder(i coroutineContext) {
        h_2.e(coroutineContext, "coroutineContext");
        this.coroutineContext = coroutineContext;
    }

    @Override
    public i h() {
        return this.coroutineContext;
    }

    @Override
    public void close() {
        T_2 element = (T_2) this.coroutineContext.s(s_2.f);

        // A context with no job element has nothing to cancel.
        if (element == null) {
            return;
        }
        b0_2 handle = (b0_2) element;

        // Cancels the job held by this context
        handle.m(new U_2(handle.o(), null, handle));
    }
}
