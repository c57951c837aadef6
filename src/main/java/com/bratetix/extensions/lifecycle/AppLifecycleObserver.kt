/*
 * A lifecycle observer that keeps every default, empty callback.
 */
package com.bratetix.extensions.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver

class AppLifecycleObserver : DefaultLifecycleObserver
