/*
 * Pairs a title with text, used as optional info on form models.
 */
package com.bratetix.layout

data class MyCInfo(
    val title: String,
    val text: String
)
