package com.bratetix.nimbus

/**
 * Interface to provide an authentication token.
 */
interface NimbusTokenProvider {
    /**
     * Returns the current authentication token.
     */
    fun getToken(): String
}
