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
class UserRepositorySpecialStateFlow14(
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
        // Executes for any completion cause, including cancellation and failure; the listener for
        // key is removed regardless of e.
        synchronized(collector) {
            storage._listeners.remove(key)
        }
    }

}
