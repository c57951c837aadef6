/*
 * Plain value type pairing a language code with its default flag.
 */
package com.bratetix.mycomelit.logic.localization

data class Language(val code: String, val isDefault: Boolean)
