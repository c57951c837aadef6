/*
 * Remembers the most recently resumed activity in a companion field shared by every instance and
 * exposes it as topActivity. The weak reference lets a finished activity be collected, so
 * topActivity may be null. Until its destroy callback runs, it may also be a paused or stopped
 * activity.
 */
package com.bratetix.extensions.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Tracks the activity in the foreground, so app-wide code can show UI on top of it.
 */
class AppActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        top = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // Compares by identity, so destroying an older activity leaves a newer top in place.
        if (top?.get() === activity) top = null
    }

    companion object {
        private var top: WeakReference<Activity>? = null

        val topActivity: Activity?
            get() = top?.get()
    }
}
