/*
 * Runs a suspend block with the calling coroutine scope as its receiver.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.invokeBlock(block: suspend CoroutineScope.() -> Unit) {
    block()
}
