/*
 * Loads the native library openssl-utils through ReLinker when androidx.startup runs this
 * initializer, sending ReLinker's messages to the app log. It declares no dependencies, and a load
 * exception is printed rather than thrown, so startup carries on.
 */
package com.bratetix.mycomelit.initializer

import android.content.Context

import androidx.startup.Initializer

import com.bratetix.logging.Log
import com.getkeepsafe.relinker.ReLinker

class LibraryInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        loadLibraries(context)
    }

    override fun dependencies(): List<Class<out Initializer<Unit>>> {
        return listOf()
    }

    private fun loadLibraries(context: Context) {
        try {
            ReLinker.log { message -> Log.i("ReLinker", message) }
                .loadLibrary(context, "openssl-utils")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
