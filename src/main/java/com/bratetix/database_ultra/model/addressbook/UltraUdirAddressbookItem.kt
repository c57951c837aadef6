package com.bratetix.database_ultra.model.addressbook

/**
 * Returns the second piece, so "a:b:c" with ":" gives "b"; otherwise returns fallback.
 */
private fun String.safeSplit(splitter: String, fallback: String): String = try {
    split(splitter)[1]
} catch (e: Exception) {
    fallback
}
