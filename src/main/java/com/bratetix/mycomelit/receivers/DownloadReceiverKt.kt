/*
 * Fixes the JVM class name for this file's private log tag constant.
 */
@file:JvmName("DownloadReceiverKt")

package com.bratetix.mycomelit.receivers

private const val TAG: String = "DownloadReceiver"
