/*
 * Lists the two third parties that a grant response's registration field can name.
 */
package com.bratetix.nimbus.thirdparty

enum class ThirdPartyType {
    ALEXA,
    SONOS
}
