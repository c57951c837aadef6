/*
 * Sealed set of channel outcomes: add or update, each carrying a hash, or do nothing.
 */
package com.bratetix.mycomelit.worker

sealed class Channel {
    data class Add(val hash: String) : Channel()
    data class Update(val hash: String) : Channel()
    object DoNothing : Channel()
}
