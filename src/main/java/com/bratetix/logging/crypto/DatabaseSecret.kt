/*
 * Holds key bytes; asBytes returns a new copy on each call.
 */
package com.bratetix.logging.crypto

class DatabaseSecret(private val key: ByteArray) {
    fun asBytes(): ByteArray = key.copyOf()
}
