/*
 * Declares a log tag that can be used only inside this file.
 */
package com.bratetix.mycomelit.logic.notifications

private const val TAG = "AppNotificationManager"
