/*
 * Thin wrappers over the JDK's standard Base64 encoder and decoder.
 */
package com.bratetix.extensions.utils

object Base64 {
    fun encode(data: ByteArray): ByteArray = java.util.Base64.getEncoder().encode(data)

    fun decode(data: String): ByteArray = java.util.Base64.getDecoder().decode(data)
}
