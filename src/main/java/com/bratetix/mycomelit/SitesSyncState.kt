/*
 * Five sync states, keeping certificate failures apart from other errors.
 */
package com.bratetix.mycomelit

enum class SitesSyncState {
    INIT,
    SYNCING,
    SUCCESS,
    ERROR,
    CERTIFICATE_ERROR,
}
