/*
 * Shows a clickable drawable image or, failing that, an icon button. When both are passed only the
 * image is drawn, and when neither is passed nothing is drawn. The caller's modifier goes to the
 * Image or to the Icon, not to the button.
 */
package com.bratetix.uicomponents.base

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bratetix.layout.MyCActionIcon
import com.bratetix.layout.MyCActionImage
import com.bratetix.theme.MyCTheme

@Composable
fun MyCImage(modifier: Modifier = Modifier, image: MyCActionImage? = null, icon: MyCActionIcon? = null) {
    if (image != null) {
        // Fixed size only when the image declares its dimensions
        val imageModifier = if (image.dimensions == null) {
            // Without dimensions the size comes from the painter's intrinsic size and any
            // constraints in the caller's modifier.
            modifier.clickable(onClick = image.action)
        } else {
            // Declared height and width are taken as dp values; clickable comes after sizing, so
            // the touch area matches the fixed bounds.
            modifier
                .height(image.dimensions.height.dp)
                .width(image.dimensions.width.dp)
                .clickable(onClick = image.action)
        }
        Image(
            painter = painterResource(image.resId),
            contentDescription = image.contentDescription,
            modifier = imageModifier
        )
    } else if (icon != null) {
        // The click handler sits on IconButton, which supplies the touch target around the Icon.
        IconButton(onClick = icon.action) {
            Icon(
                imageVector = icon.icon,
                contentDescription = icon.contentDescription,
                modifier = modifier,
                tint = icon.tint ?: LocalContentColor.current
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    MyCTheme.MyCTheme {
        // With neither image nor icon, this preview renders an empty area.
        MyCImage()
    }
}
