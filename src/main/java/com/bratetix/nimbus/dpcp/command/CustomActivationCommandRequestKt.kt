@file:JvmName("CustomActivationCommandRequestKt")

package com.bratetix.nimbus.dpcp.command

/**
 * Returns a single [Int] value whose 1s bits represent the specified list of [Int].
 *
 * Intended to generate the [CustomActivationOption.areas] and [CustomActivationOption.immediateAreas] values.
 */
fun List<Int>.areaIdsBitmaskValue() = fold(0) { total, next ->
    total or (1 shl next)
}
