/*
 * Runs a block on a pausing dispatcher whose queue goes to a controller built with the lifecycle
 * and the caller's job.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.whenStateAtLeast(
    lifecycle: Lifecycle,
    block: suspend CoroutineScope.() -> Unit
) {
    val job = coroutineContext[Job] ?:
        throw IllegalStateException("when[State] methods should have a parent job")
    val dispatcher = PausingDispatcher()
    val controller = p_2(lifecycle,
        dispatcher.dispatchQueue, job)
    try {
        withContext(dispatcher, block)
    } finally {
        // Called on success, failure or cancellation alike.
        controller.a()
    }
}
