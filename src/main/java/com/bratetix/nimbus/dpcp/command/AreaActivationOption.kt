package com.bratetix.nimbus.dpcp.command

import kotlinx.serialization.Serializable

/**
 * These values are bit flags meant to be OR-ed together.
 */
@Serializable(with = AreaActivationOptionSerializer::class)
enum class AreaActivationOption(val value: Int) {
    /** Do not apply any option. */
    NONE(0x0000),

    FORCE_LEVEL(0x0002),

    FORCE_ALL(0x0004),

    IMMEDIATE(0x0008);

    companion object {
        /**
         * Finds the enum entry by its bitmask value, or returns NONE.
         */
        internal fun fromInt(code: Int): AreaActivationOption {
            // Only a single flag matches here. A combined mask such as 0x0006 (FORCE_LEVEL or
            // FORCE_ALL) finds no entry and falls back to NONE.
            return entries.find { it.value == code } ?: NONE
        }
    }
}
