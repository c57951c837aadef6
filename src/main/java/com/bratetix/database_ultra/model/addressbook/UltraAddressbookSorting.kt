/*
 * Maps sorting modes to integer codes; fromUdir throws NoSuchElementException for codes other than
 * 0 and 1, while fromUlto maps true to CUSTOM.
 */
package com.bratetix.database_ultra.model.addressbook

enum class UltraAddressbookSorting(val value: Int) {
    ALPHABETICAL(0),
    CUSTOM(1);

    companion object {
        fun fromUdir(value: Int): UltraAddressbookSorting {
            return UltraAddressbookSorting.values().first {
                it.value == value
            }
        }

        fun fromUlto(isCustom: Boolean): UltraAddressbookSorting =
            if (isCustom) CUSTOM else ALPHABETICAL
    }
}
