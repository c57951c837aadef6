/*
 * Holds the analytics event name logged when the device management activity is created.
 */
@file:JvmName("DeviceManagementActivityKt")

package com.bratetix.mycomelit.ui.device

internal const val FIREBASE_TAG = "section_sync_addressbook"
