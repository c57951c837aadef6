package com.bratetix.mycomelit.perf

import android.app.Activity
import android.os.SystemClock
import com.bratetix.logging.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Marks the start-up: the process' first application code, and the home screen once created.
 */
object StartupTimeline {
    private const val TAG = "StartupTimeline"

    val coldStart = AtomicBoolean(false)

    @Volatile
    private var applicationInitAt = 0L

    fun onApplicationInit() {
        applicationInitAt = SystemClock.elapsedRealtime()
    }

    /**
     * Logs the time from the application's creation to the home screen, once per process start.
     */
    fun onActivityCreateEndHome(activity: Activity) {
        val start = applicationInitAt
        if (start == 0L) return
        applicationInitAt = 0L
        Log.i(TAG, "${activity.javaClass.simpleName} created ${SystemClock.elapsedRealtime() - start} ms after application init")
    }
}
