package com.bratetix.nimbus.dpcp.command

import kotlinx.serialization.Serializable

/**
 * @param action one of the available [AreaActivationType.entries].
 */
@Serializable
data class CustomActivationOption(
    val action: AreaActivationType,
    val areas: Int,
    val immediateAreas: Int,
    val options: Int,
) {
    /**
     * Builds the option from area ids and activation options, converting each list to its bitmask.
     */
    constructor(
        action: AreaActivationType,
        areas: List<Int>,
        immediateAreas: List<Int>,
        options: List<AreaActivationOption>,
    ) : this(
        action,
        areas.areaIdsBitmaskValue(),
        immediateAreas.areaIdsBitmaskValue(),
        options.bitmaskValue(),
    )
}
