package com.bratetix.extensions.ext

import java.util.Locale

/**
 * Gives "True" or "False".
 */
fun Boolean.toUdirCsvValue(): String {
    //Replace the first character with its titlecase, if it exists.
    return toString().replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
    }
}

/**
 * False is encoded as 2, not 0.
 */
fun Boolean.toUltoCsvValue(): Int {
    return if (this) 1 else 2
}
