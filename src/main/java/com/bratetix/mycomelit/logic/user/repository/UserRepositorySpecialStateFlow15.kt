package com.bratetix.mycomelit.logic.user.repository

import com.bratetix.extensions.storage.KVStorage
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Listener for the provided [key] that pushes the new value into the weakly referenced
 * [MutableStateFlow], falling back to [defaultValue] when the new value is null.
 *
 * If the flow has already been garbage collected, the listener removes itself from the storage.
 *
 * @param key The key that was changed.
 * @param value The new value (could be a deletion, hence it could be null).
 */
class UserRepositorySpecialStateFlow15(
    /**
     * The [KVStorage] instance holding the listeners.
     */
    private val storage: KVStorage,
    /**
     * Weak reference to the [MutableStateFlow] which is to receive the new update.
     */
    private val flowWeakRef: WeakReference<MutableStateFlow<Any?>>,
    /**
     * The storage key this listener is registered for.
     */
    private val key: KVStorage.Key<*>,
    /**
     * The value used when the new value is null.
     */
    private val defaultValue: Any?
) : (Any?)
    -> WeakReference<MutableStateFlow<Any?>>
{

override fun invoke(value: Any?): WeakReference<MutableStateFlow<Any?>> {
        synchronized(storage) {
                // Attempt to retrieve the live StateFlow from our weak reference.
                val flow = flowWeakRef.get()
                if (flow == null) {
                    // The referenced flow is gone, so the listener removes itself; no later update
                    // for key reaches it.
                    storage._listeners.remove(key)
                } else {
                    // The WeakReference is still live, so update the StateFlow.
                    val result = value ?: defaultValue
                    // Null signals a deletion and becomes defaultValue: with default true, a
                    // deleted key sets true. StateFlow suppresses an update equal to the current
                    // value.
                    flow.value = result
                }
            }
        // Returned unchanged, even when the reference has already been cleared.
        return flowWeakRef
    }

}
