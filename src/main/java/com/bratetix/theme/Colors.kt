/*
 * Defines the fixed palette as private constants and builds MyCColors sets from it through two
 * factory functions, with a composition local whose default is the light set and a design-time
 * preview. lightColors and darkColors use the same primary, border, error, warning, success and
 * info colors. They differ only in background, text, hintText, card, selected and the isLight
 * flag. Every argument has a default, so a caller can take either set and override single colors
 * by name. The preview reads its colors through MyCTheme.colors, so what it shows depends on what
 * MyCTheme supplies.
 */
package com.bratetix.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Readers with no provider above them get a new light set from this lambda. Because the local is
 * static, replacing the provided value recomposes the whole provided subtree rather than only the
 * places that read it.
 */
val LocalColors: ProvidableCompositionLocal<MyCColors> = staticCompositionLocalOf {
    lightColors()
}

// Primary Colors
private val primaryColor = Color(0xFF00BC70)

/**
 * The same border color is used by both factories, so only the default differs by theme for the
 * other slots.
 */
private val borderColor = Color(0xFF919191)

// Error Colors
private val errorColor = Color(0xFFCB444A)

/**
 * Error, warning, success and info defaults are also shared by light and dark sets.
 */
private val warningColor = Color(0xFFFFA93B)

/**
 * Same value as primaryColor, so success and primary look identical unless a caller overrides one
 * of them.
 */
private val successColor = Color(0xFF00BC70)

private val infoColor = Color(0xFF006AF6)

// Light Theme Colors
private val lightBackgroundColor = Color(0xFFFCFCFC)
/**
 * Light text uses the same value as the dark background, and dark text uses the same value as the
 * light background, so the two themes swap these roles.
 */
private val lightTextColor = Color(0xFF202020)

private val lightHintTextColor = Color(0xFFBDBDBD)

private val lightCardColor = Color(0xFFF3F3F3)
/**
 * Selected defaults differ by theme: a pale tint for light backgrounds and a darker, stronger tint
 * for dark ones.
 */
private val lightSelectedColor = Color(0xFFD1F0DE)

// Dark Theme Colors
private val darkBackgroundColor = Color(0xFF202020)
private val darkTextColor = Color(0xFFFCFCFC)

private val darkHintTextColor = Color(0xFFDBDBDB)

private val darkCardColor = Color(0xFF616161)
private val darkSelectedColor = Color(0xFF7AB582)

// Factory function for light theme colors
fun lightColors(
    primary: Color = primaryColor,
    background: Color = lightBackgroundColor,
    text: Color = lightTextColor,
    hintText: Color = lightHintTextColor,
    card: Color = lightCardColor,
    border: Color = borderColor,
    selected: Color = lightSelectedColor,
    error: Color = errorColor,
    warning: Color = warningColor,
    success: Color = successColor,
    info: Color = infoColor,
    isLight: Boolean = true,
) = MyCColors(
    primary = primary,
    background = background,
    text = text,
    hintText = hintText,
    card = card,
    border = border,
    selected = selected,
    error = error,
    warning = warning,
    success = success,
    info = info,
    isLight = isLight,
)

// Factory function for dark theme colors
fun darkColors(
    primary: Color = primaryColor,
    background: Color = darkBackgroundColor,
    text: Color = darkTextColor,
    hintText: Color = darkHintTextColor,
    card: Color = darkCardColor,
    border: Color = borderColor,
    selected: Color = darkSelectedColor,
    error: Color = errorColor,
    warning: Color = warningColor,
    success: Color = successColor,
    info: Color = infoColor,
    isLight: Boolean = false,
) = MyCColors(
    primary = primary,
    background = background,
    text = text,
    hintText = hintText,
    card = card,
    border = border,
    selected = selected,
    error = error,
    warning = warning,
    success = success,
    info = info,
    isLight = isLight,
)

/**
 * Used only by the design-time preview; it draws three color swatches with labels in the theme
 * text color.
 */
@Preview
@Composable
private fun Preview() {
    // Colors below are read from MyCTheme.colors inside this content block, not taken directly
    // from lightColors or darkColors.
    MyCTheme.MyCTheme {
        Surface(modifier = Modifier.padding(all = 16.dp)) {
            // Leaves a 2 dp gap between the swatches.
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                // The background comes before the padding in the chain, so the color fills the 8
                // dp padding around the label as well.
                Box(
                    modifier =
                    Modifier
                        .background(color = MyCTheme.colors.primary)
                        .padding(all = 8.dp),
                ) {
                    Text(
                        text = "primary",
                        color = MyCTheme.colors.text,
                    )
                }
                Box(
                    modifier =
                    Modifier
                        .background(color = MyCTheme.colors.error)
                        .padding(all = 8.dp),
                ) {
                    Text(
                        text = "error",
                        color = MyCTheme.colors.text,
                    )
                }
                Box(
                    modifier =
                    Modifier
                        .background(color = MyCTheme.colors.info)
                        .padding(all = 8.dp),
                ) {
                    Text(
                        text = "info",
                        color = MyCTheme.colors.text,
                    )
                }
            }
        }
    }
}
