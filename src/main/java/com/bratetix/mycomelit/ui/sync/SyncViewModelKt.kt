/*
 * Declares a file-private log tag string for the sync view model.
 */
package com.bratetix.mycomelit.ui.sync

private val TAG = "SyncViewModel"
