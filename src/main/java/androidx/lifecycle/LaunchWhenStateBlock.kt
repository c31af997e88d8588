package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs [repeatOnLifecycle] for [Lifecycle.State.STARTED] on the immediate main dispatcher,
 * handing this scope on to it.
 *
 * @param block The block to run when the [lifecycle] is at least in [Lifecycle.State.STARTED] state.
 */
internal suspend fun CoroutineScope.launchWhenState(
    lifecycle: Lifecycle,
    block: suspend CoroutineScope.() -> Unit
) = withContext(kotlinx.coroutines.Dispatchers.Main.immediate) {
    // Hands on the caller's scope rather than the withContext scope, so jobs launched with it are
    // not children of this call.
    repeatOnLifecycle(lifecycle, Lifecycle.State.STARTED, this@launchWhenState, block)
}
