/*
 * Steps of a map sync: start, syncing, then success or error.
 */
package com.bratetix.mycomelit

enum class MapSyncState {
    INIT, SYNCING, SUCCESS, ERROR
}
