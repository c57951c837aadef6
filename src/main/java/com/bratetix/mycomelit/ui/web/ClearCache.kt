/*
 * Contract for an object that can clear its cache on request.
 */
package com.bratetix.mycomelit.ui.web

interface ClearCache {
    fun clearCache()
}
