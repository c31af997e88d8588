package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend block that switches to the immediate main dispatcher and runs [A]
 * through [K_2] against the lifecycle held by [z].
 */
class q_2(
    @JvmField val z: s_2,
    @JvmField val A: suspend CoroutineScope.() -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle = z.b
        // Dispatchers.Main.immediate skips a redispatch when the caller is already on the main
        // thread; the lifecycle comes from z.
        withContext(Dispatchers.Main.immediate, K_2(lifecycle, A, null))
    }
}
