/*
 * Passes name and an empty string to UltraResourceList.
 */
package com.bratetix.database_ultra.model.addressbook

import com.bratetix.database_ultra.model.UltraResourceList

data class UltraAlphabeticalSection(override val name: String) : UltraResourceList(name, "")
