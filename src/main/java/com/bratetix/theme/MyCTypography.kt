/*
 * Sets the app's text scale as one immutable group of TextStyles on the roboto family, ranging
 * from a 48 sp bold bigTitle down to a 10 sp semibold overline.
 */
package com.bratetix.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Each default sets only family, weight, size and letter spacing; colour stays unset, so Material
 * text falls back to LocalContentColor. Use copy() to override one style. MyCTheme passes body on
 * as Material body1, and subtitle differs from body only in weight and spacing.
 */
data class MyCTypography(
    val bigTitle: TextStyle = TextStyle(
            fontFamily = roboto,
            fontWeight = FontWeight.Bold,
            fontSize = 48.sp,
            letterSpacing = 0.sp,
        ),
    val h1: TextStyle = TextStyle(
            fontFamily = roboto,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            letterSpacing = 0.sp,
        ),
    val h2: TextStyle = TextStyle(
            fontFamily = roboto,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            letterSpacing = 0.15.sp,
        ),
    val subtitle: TextStyle = TextStyle(
            fontFamily = roboto,
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            letterSpacing = 0.15.sp,
        ),
    val body: TextStyle = TextStyle(
            fontFamily = roboto,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            letterSpacing = 0.5.sp,
        ),
    val button: TextStyle = TextStyle(
            fontFamily = roboto,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            letterSpacing = 1.25.sp,
        ),
    val caption: TextStyle = TextStyle(
            fontFamily = roboto,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            letterSpacing = 0.4.sp,
        ),
    val overline: TextStyle = TextStyle(
            fontFamily = roboto,
            fontWeight = FontWeight.SemiBold,
            fontSize = 10.sp,
            letterSpacing = 1.25.sp,
        ),
)
