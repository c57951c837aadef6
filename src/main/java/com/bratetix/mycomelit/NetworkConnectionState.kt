/*
 * Only two states: no unknown or connecting value.
 */
package com.bratetix.mycomelit

enum class NetworkConnectionState {
    CONNECTED,
    DISCONNECTED,
}
