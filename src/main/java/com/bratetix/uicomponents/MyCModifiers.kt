/*
 * Two Modifier extensions give full-width themed styling; composed runs each block during
 * composition at the use site, where the MyCTheme values are read.
 */
package com.bratetix.uicomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

import com.bratetix.theme.MyCTheme

fun Modifier.preview(): Modifier = composed {
    // Background comes before padding, so the padded area is also filled.
    this.fillMaxWidth()
        .background(MyCTheme.colors.background)
        .padding(MyCTheme.dimensions.paddingXL)
}

fun Modifier.listBackground(): Modifier = composed {
    this.fillMaxWidth()
        .background(MyCTheme.colors.card, MyCTheme.shapes.medium)
}
