/*
 * Draws a full-width horizontal divider whose thickness is the theme border dimension and whose
 * color is hintText, or background when lightDivider is true.
 */
package com.bratetix.uicomponents.base

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.bratetix.theme.MyCTheme

@Composable
fun MyCDivider(modifier: Modifier = Modifier, lightDivider: Boolean = false) {
    Divider(
        modifier = modifier
            .fillMaxWidth()
            .height(MyCTheme.dimensions.border),
        color = if (lightDivider) MyCTheme.colors.background else MyCTheme.colors.hintText,
    )
}

/**
 * Previews only the default, non-light variant.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    MyCTheme.MyCTheme {
        MyCDivider()
    }
}
