/*
 * Storage listener that writes each incoming value, or defaultValue when it is null, into a state
 * flow held only weakly. If that flow is gone, it unregisters its own key's listener rather than
 * writing. The check and update happen under the storage's lock.
 */
package com.bratetix.extensions.storage

import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.MutableStateFlow

class KVStorageFlowUpdateAlt(private val storage:KVStorage, private val flowWeakRef: WeakReference<MutableStateFlow<Any?>>, private val key:KVStorage.Key<*>, private val defaultValue:Any?): Function1<Any?, WeakReference<MutableStateFlow<Any?>>> {
    override operator fun invoke(it:Any?): WeakReference<MutableStateFlow<Any?>>{
        synchronized(storage) {
            val locFlow: MutableStateFlow<Any?>? = flowWeakRef.get()
            if (locFlow == null) {
                val listeners = storage._listeners
                listeners.remove(key)
            } else {
                locFlow.value = it ?: defaultValue
            }
        }
        return flowWeakRef
    }
}
