/*
 * Base64 helpers that log and swallow codec exceptions, returning a fallback value instead of
 * throwing.
 */
package com.bratetix.bluetooth_ultra.utils

import com.bratetix.extensions.utils.Base64
import com.bratetix.logging.Log

/**
 * Builds the String with the platform default charset; a failure returns an empty string, not
 * null.
 */
fun String.decodeToString(): String? {
    return try {
        String(Base64.decode(this))
    } catch (e: Exception) {
        Log.e(TAG,"Unable to decode message", e)
        ""
    }
}

/**
 * Returns null on failure, so callers must null-check.
 */
fun String.decode(): ByteArray? {
    return try {
        Base64.decode(this)
    } catch (e: Exception) {
        Log.e(TAG,"Unable to decode message", e)
        null
    }
}

fun ByteArray.encode(): String {
    return try {
        String(Base64.encode(this))
    } catch (e: Exception) {
        Log.e(TAG,"Unable to encode message", e)
        ""
    }
}

private const val TAG = "Base64Wrapper"
