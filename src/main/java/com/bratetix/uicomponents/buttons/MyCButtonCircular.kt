/*
 * Draws a circular floating action button that shows one icon and switches between an enabled and
 * a disabled look and behaviour with isEnabled. That one flag sets the elevation, the opacity and
 * whether a tap reaches the caller.
 */
package com.bratetix.uicomponents.buttons

import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview

import com.bratetix.theme.MyCTheme

@Composable
fun MyCButtonCircular(
    modifier: Modifier = Modifier,
    icon: ImageVector = Icons.Rounded.Add,
    contentDescription: String?,
    onClick: () -> Unit,
    isEnabled: Boolean = true
) {

    // A disabled button gets zero default and pressed elevation, so it sits flat with no shadow.
    val elevation = if (isEnabled)
        FloatingActionButtonDefaults.elevation() else FloatingActionButtonDefaults.elevation(
        defaultElevation = MyCTheme.dimensions.none,
        pressedElevation = MyCTheme.dimensions.none
    )

    // A disabled button is drawn at 30% opacity and still receives taps, but the lambda drops them
    // instead of calling onClick.
    FloatingActionButton(
        modifier = modifier.alpha(if (isEnabled) 1f else 0.3f),
        onClick = { if (isEnabled) onClick() },
        contentColor = Color.White,
        elevation = elevation,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription
        )
    }
}

@Preview
@Composable
private fun Preview() {
    MyCTheme.MyCTheme {
        MyCButtonCircular(
            contentDescription = "Add",
            onClick = {
            }
        )
    }
}
