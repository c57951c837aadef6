/*
 * Completion handler that drops the listener registered for its key from storage, whatever the
 * error argument, locking on the collector meanwhile.
 */
package com.bratetix.extensions.storage

import kotlinx.coroutines.flow.FlowCollector

class KVStorageCompletionCleanupAlt(private val storage:KVStorage, private val key:KVStorage.Key<*>): suspend (FlowCollector<*>, Throwable?) -> Unit {

    override suspend operator fun invoke(it: FlowCollector<*>, e:Throwable?) {
        synchronized(it) {
            val listeners = storage._listeners
            listeners.remove(key)
        }
    }
}
