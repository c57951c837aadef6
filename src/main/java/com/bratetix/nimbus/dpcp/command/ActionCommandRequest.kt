/*
 * Kotlinx-serializable, module-internal wrapper that carries exactly one ActionType value.
 */
package com.bratetix.nimbus.dpcp.command

import kotlinx.serialization.Serializable

@Serializable
internal data class ActionCommandRequest(
    internal val actionType: ActionType
)
