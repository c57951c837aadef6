/*
 * Declares the static composition local carrying MyCShapes; reads outside any provider get
 * MyCShapes().
 */
package com.bratetix.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalShapes: ProvidableCompositionLocal<MyCShapes> = staticCompositionLocalOf { MyCShapes() }
