/*
 * Provides the dimension set through a composition local, with an all-defaults MyCDimensions as
 * fallback.
 */
package com.bratetix.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalDimensions = staticCompositionLocalOf { MyCDimensions() }
