/*
 * Runs a block in a fresh coroutine scope while holding a mutex, unlocking it even if the block
 * throws.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

internal suspend fun CoroutineScope.withLock(
    lock: Mutex,
    block: suspend CoroutineScope.() -> Unit,
) {
    lock.lock()
    try {
        coroutineScope {
            invokeBlock(block)
        }
    } finally {
        lock.unlock()
    }
}
