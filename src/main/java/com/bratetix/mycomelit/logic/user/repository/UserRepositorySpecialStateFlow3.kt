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
class UserRepositorySpecialStateFlow3(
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
        // Holding the storage lock makes the liveness check, the self-removal and the update one
        // step relative to other code locking the same storage instance.
        synchronized(storage) {
                // Attempt to retrieve the live StateFlow from our weak reference.
                // If flowWeakRef.get() returns the flow, update its value directly.
                val flow = flowWeakRef.get()
                if (flow == null) {
                    // A cleared reference means the flow was collected; removing the listener
                    // keeps later changes to key from calling it.
                    storage._listeners.remove(key)
                } else {
                    // By setting the .value property, we update the StateFlow's state.
                    val result = value ?: defaultValue
                    // A null value, as sent on deletion, falls back to defaultValue: null with a
                    // default of 0 sets 0. StateFlow emits nothing when the new value equals the
                    // current one.
                    flow.value = result
                }
            }
        // The reference is returned whether or not its flow is still reachable.
        return flowWeakRef
    }

}
