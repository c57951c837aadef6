/*
 * Character tests for case and digits, parsing of CSV flag values, and left zero-padding to eight
 * characters.
 */
package com.bratetix.extensions.ext

import java.util.Locale

fun String.onlyLetterOrDigit(): Boolean {
    // Accepts only ASCII letters, digits and whitespace; the empty string matches because of the
    // star.
    val regexPattern = "^[a-zA-Z0-9\\s]*\$"

    return this.matches(Regex(regexPattern))
}

fun String.containsLowerCase(): Boolean {
    for (i in this) {
        if (i.isLetter() && i.isLowerCase()) {
            return true
        }
    }
    return false
}

fun String.containsUpperCase(): Boolean {
    for (i in this) {
        if (i.isLetter() && i.isUpperCase()) {
            return true
        }
    }
    return false
}

fun String.containsNumber(): Boolean {
    for (i in this) {
        if (i.isDigit()) {
            return true
        }
    }
    return false
}

fun String.ultoCsvToBool(): Boolean {
    // Only exactly "1" gives true; "2" and any other text give false.
    return this == "1"
}

fun String.udirCsvToBool(): Boolean {
    return this.lowercase(Locale.ROOT) == "true"
}

fun String.toVipAddress(): String {
    if (this.isEmpty()) {
        return this
    }
    // For example, "1a2b" becomes "00001A2B"; input of eight or more characters is only
    // uppercased.
    return this.padStart(8, '0').uppercase(Locale.ROOT)
}
