/*
 * Draws an outlined, pill-shaped button for negative actions, with an error-coloured border and
 * label on the theme background colour. The caller's modifier gains an alpha that tracks
 * isEnabled. The label is uppercased and kept to one line before it is drawn. A preview at the end
 * renders one sample.
 */
package com.bratetix.uicomponents.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.bratetix.theme.MyCTheme

import java.util.Locale

@Composable
fun MyCButtonNegative(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    isEnabled: Boolean = true
) {
    val stroke = BorderStroke(MyCTheme.dimensions.border, MyCTheme.colors.error)
    // The disabled colours repeat the enabled ones, so a disabled button changes no colour; it
    // only drops to the 0.3 alpha set below.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = MyCTheme.colors.background,
        contentColor = MyCTheme.colors.error,
        disabledBackgroundColor = MyCTheme.colors.background,
        disabledContentColor = MyCTheme.colors.error
    )

    // The alpha is chained after the caller's modifier. isEnabled both dims the button to 0.3 and,
    // through enabled, stops onClick from firing.
    Button(
        onClick = onClick,
        modifier = modifier
            .alpha(if (isEnabled) 1f else 0.3f),
        enabled = isEnabled,
        shape = CircleShape,
        border = stroke,
        colors = colors
    ) {
        // A label longer than one line is cut with an ellipsis rather than wrapping.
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
        MyCButtonNegative(
            text = "Aggiorna... :)",
            onClick = {},
            isEnabled = true
        )
    }
}
