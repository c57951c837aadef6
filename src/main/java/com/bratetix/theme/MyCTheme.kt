/*
 * Builds the app theme: MyCTheme picks a dark or light palette, publishes it with typography,
 * shapes and dimensions through composition locals, and maps it onto Material Colors. Descendants
 * read values back through the object's @Composable getters, which work only during composition.
 */
package com.bratetix.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

object MyCTheme {

    val colors: MyCColors

        @Composable
        get() = LocalColors.current

    val typography: MyCTypography

        @Composable
        get() = LocalTypography.current

    val shapes: MyCShapes

        @Composable
        get() = LocalShapes.current

    val dimensions: MyCDimensions

        @Composable
        get() = LocalDimensions.current

    @Composable
    fun MyCTheme(
        useDarkColors: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) {
        // remember is keyed on useDarkColors, so a later change of useDarkColors rebuilds the
        // palette.
        val colors = remember(useDarkColors) { if (useDarkColors) darkColors() else lightColors() }

        // Here typography, shapes and dimensions resolve to this object's getters, so they
        // re-provide whatever those locals already hold.
        CompositionLocalProvider(
            LocalColors provides colors,
            LocalContentColor provides colors.text,
            LocalTypography provides typography,
            LocalShapes provides shapes,
            LocalDimensions provides dimensions
        ) {
            // Primary fills primary, secondary and both variants, background doubles as surface,
            // and white goes on primary, secondary and error; body1 reads the typography provided
            // just above.
            MaterialTheme(
                colors = Colors(
                    colors.primary, colors.primary, colors.primary, colors.primary,
                    colors.background, colors.background,
                    colors.error,
                    Color.White, Color.White,
                    colors.text, colors.text, Color.White,
                    !useDarkColors
                ),
                typography = Typography(
                    defaultFontFamily = roboto,
                    body1 = MyCTheme.typography.body
                ),
                content = content
            )
        }
    }
}
