/*
 * Draws a full-width button that reuses the primary button's disabled colours, its dimming and its
 * one-line uppercase label.
 */
package com.bratetix.uicomponents.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.bratetix.theme.MyCTheme

import java.util.Locale

@Composable
fun MyCButtonRectangular(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    isEnabled: Boolean = true
) {
    // No shape is passed, so Button's default shape applies instead of the CircleShape used by the
    // other buttons. fillMaxWidth comes after the caller's modifier, so the button fills whatever
    // width the caller's constraints allow.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .alpha(if (isEnabled) 1f else 0.3f),
        enabled = isEnabled,
        colors = ButtonDefaults.buttonColors(disabledBackgroundColor = MyCTheme.colors.primary, disabledContentColor = Color.White)
    ) {
        Text(
            text = text.uppercase(Locale.getDefault()),
            modifier = Modifier.padding(horizontal = MyCTheme.dimensions.paddingXL),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MyCTheme.typography.button,
        )
    }
}

/**
 * This is a design-time preview only. Because it is private, the same name can repeat in each
 * buttons file without a clash.
 */
@Preview
@Composable
private fun Preview() {
    MyCTheme.MyCTheme {
        MyCButtonRectangular(
            text = "Aggiorna... :)",
            onClick = {},
            isEnabled = true
        )
    }
}
