/*
 * Lists the kinds of client app; each one is serialized as the string in its SerialName
 * annotation, not as its constant name.
 */
package com.bratetix.nimbus.eps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ClientType {
    @SerialName("comelit-app")
    COMELIT_APP,

    @SerialName("flexdoor-app")
    FLEXDOOR_APP,

    @SerialName("mycomelit-app")
    MY_COMELIT_APP,

    @SerialName("unkwnown-android-app")
    UNKNOWN_APP,
}
