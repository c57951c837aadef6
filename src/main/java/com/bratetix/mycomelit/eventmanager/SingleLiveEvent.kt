/*
 * MutableLiveData that hands each set value to observers at most once. setValue raises a pending
 * flag, and the wrapped observer delivers only if it can clear that flag, so an observer that
 * re-subscribes is not given the old value again.
 */
package com.bratetix.mycomelit.eventmanager

import androidx.annotation.MainThread
import androidx.annotation.Nullable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.bratetix.logging.Log

import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)
    private val TAG by lazy { SingleLiveEvent::class.java.simpleName }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if (hasActiveObservers()) {
            Log.d(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner) {
            // Only the first wrapper to run consumes the flag; any other observers skip this
            // value.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        }
    }

    @MainThread
    override fun setValue(@Nullable t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    fun call() {
        setValue(null)
    }
}
