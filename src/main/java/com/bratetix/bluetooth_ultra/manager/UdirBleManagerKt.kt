package com.bratetix.bluetooth_ultra.manager

//region Logging
private const val TAG = "PhoneBookBleManager"
//endregion

//region Integration Configuration
private const val DEBUG = true
/**
 * These are file-private, so only declarations in this file can read them.
 */
private const val SORT_CHUNK = 10
//endregion
