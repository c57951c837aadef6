/*
 * Draws the filled, pill-shaped primary button. The enabled colours come from ButtonDefaults,
 * while the disabled colours are fixed here. The label is uppercased with the default locale and
 * kept to one ellipsized line.
 */
package com.bratetix.uicomponents.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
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
fun MyCButtonPrimary(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    isEnabled: Boolean = true
) {
    // Only the disabled colours are set, to the primary background with white content. Disabling
    // therefore keeps the filled look, and the 0.3 alpha below does the dimming.
    val colors = ButtonDefaults.buttonColors(
        disabledBackgroundColor = MyCTheme.colors.primary,
        disabledContentColor = Color.White
    )

    Button(
        onClick = onClick,
        modifier = modifier
            .alpha(if (isEnabled) 1f else 0.3f),
        enabled = isEnabled,
        shape = CircleShape,
        colors = colors
    ) {
        // uppercase follows the device locale, so the same label can come out differently from one
        // locale to another.
        Text(
            text = text.uppercase(Locale.getDefault()),
            modifier = Modifier.padding(horizontal = MyCTheme.dimensions.paddingXL),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MyCTheme.typography.button,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    MyCTheme.MyCTheme {
        MyCButtonPrimary(
            text = "Aggiorna... :)",
            onClick = {},
            isEnabled = true
        )
    }
}
