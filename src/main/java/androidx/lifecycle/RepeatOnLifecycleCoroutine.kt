/*
 * Registers a lifecycle observer built from the repeat state's start event, its cancel event, a
 * fresh mutex and the block, then suspends until the continuation handed to that observer is
 * resumed or cancelled. The finally block cancels any launched job and unregisters the observer.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.repeatOnLifecycle(
    lifecycle: Lifecycle,
    repeatState: Lifecycle.State,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    // Fast path if the lifecycle has already been destroyed
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return

    // Holds the job launched by the observer, so it can be cancelled below
    val launchedJob = Ref.ObjectRef<Job?>()
    var observer: LifecycleEventObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val startWorkEvent = when(repeatState) {
                // Only STARTED, RESUMED and CREATED map to a start event; any other state yields
                // null.
                Lifecycle.State.STARTED -> Lifecycle.Event.ON_START
                Lifecycle.State.RESUMED -> Lifecycle.Event.ON_RESUME
                Lifecycle.State.CREATED -> Lifecycle.Event.ON_CREATE
                else -> null
            }
            val cancelWorkEvent = k_2.a(repeatState)

            val victim = Mutex(false)

            val newObserver = S_2(startWorkEvent, launchedJob, scope, cancelWorkEvent, cont, victim, block)
            observer = newObserver
            lifecycle.addObserver(newObserver)
        }
    } finally {
        // Runs on both normal resumption and cancellation, so no job or observer outlives this
        // call.
        launchedJob.element?.cancel()
        observer?.let { lifecycle.removeObserver(it) }
    }
}
