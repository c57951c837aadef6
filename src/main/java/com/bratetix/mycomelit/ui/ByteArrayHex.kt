/*
 * Hex-encodes bytes as two uppercase digits each: [10, -1] gives "0AFF".
 */
package com.bratetix.mycomelit.ui

fun ByteArray.toHex(): String = joinToString("") { "%02X".format(it) }
