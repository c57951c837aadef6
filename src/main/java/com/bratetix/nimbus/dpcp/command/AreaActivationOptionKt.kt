@file:JvmName("AreaActivationOptionKt")

package com.bratetix.nimbus.dpcp.command

/**
 * Calculates the final bitmask value from a list of enum options.
 *
 * This can be used as an extension on a List<AreaActivationOption>.
 */
internal fun List<AreaActivationOption>.bitmaskValue(): Int {
    // An empty list yields 0. Repeated options add nothing, because OR is idempotent. FORCE_LEVEL
    // plus IMMEDIATE gives 0x0002 or 0x0008 = 0x000A.
    var total = AreaActivationOption.NONE.value
    for (option in this) {
        total = total or option.value
    }
    return total
}
