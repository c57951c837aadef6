package com.bratetix.mycomelit.logic.user.repository

import com.bratetix.extensions.storage.KVStorage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Removes the listener for the provided [key] when the collecting flow completes.
 * This ensures the listener is not leaked and is only active while the flow is collected.
 *
 * @param storage The [KVStorage] instance holding the listeners.
 * @param key The storage key for which the listener should be removed.
 */
class UserRepositorySpecialStateFlow11(
    /**
     * The [KVStorage] instance holding the listeners.
     */
    private val storage: KVStorage,
    /**
     * The storage key for which the listener should be removed.
     */
    private val key: KVStorage.Key<*>
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit
{

/**
 * @param collector The [FlowCollector] that was collecting the values.
 * @param e An optional cause of completion.
 */
override suspend fun invoke(collector: FlowCollector<Any?>, e: Throwable?) {
        // Runs on every completion, whether normal, cancelled or failed; e is never examined, so
        // the listener for key is removed in all cases.
        synchronized(collector) {
            storage._listeners.remove(key)
        }
    }

}
