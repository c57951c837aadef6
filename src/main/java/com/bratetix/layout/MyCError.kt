/*
 * Pairs an error flag, false by default, with an optional null-by-default message.
 */
package com.bratetix.layout

data class MyCError(
    val isError: Boolean = false,
    val errorMessage: String? = null
)
