/*
 * Groups spacing, border, elevation and gutter sizes in dp; being an immutable data class,
 * variants come from copy with named arguments.
 */
package com.bratetix.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class MyCDimensions(
    val paddingSmall: Dp = 4.dp,
    val paddingMedium: Dp = 8.dp,
    val paddingLarge: Dp = 16.dp,
    val paddingXL: Dp = 24.dp,
    val paddingXXL: Dp = 32.dp,
    val none: Dp = 0.dp,
    val border: Dp = 1.dp,
    val elevation: Dp = 4.dp,
    val mainGutter: Dp = 13.dp,
)
