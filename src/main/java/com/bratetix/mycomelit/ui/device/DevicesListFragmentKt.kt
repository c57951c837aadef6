/*
 * Declares a file-private log tag string for the device list fragment.
 */
@file:JvmName("DevicesListFragmentKt")

package com.bratetix.mycomelit.ui.device

private const val TAG = "DeviceListFragment"
