@file:JvmName("SyncFragmentKt")

package com.bratetix.mycomelit.ui.sync

/**
 * This log tag is internal, so other files in this module can use it.
 */
internal const val TAG = "SyncFragment"
