/*
 * Wraps a token string, and toString returns it prefixed with ccstoken and a space.
 */
package com.bratetix.nimbus

class CcsToken(private val token: String) {
    override fun toString(): String = "ccstoken $token"
}
