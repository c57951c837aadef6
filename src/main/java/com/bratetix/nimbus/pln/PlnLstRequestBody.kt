/*
 * Carries skip, limit and optional filters as the body of a list request.
 */
package com.bratetix.nimbus.pln

import kotlinx.serialization.Serializable

@Serializable
data class PlnLstRequestBody(
    internal val asTarget: Boolean?,
    internal val skip: Int,
    internal val limit: Int,
    internal val projection: Projection?,
    internal val roleFilter: OwnerRole?
)
