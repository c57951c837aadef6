/*
 * Renders a full-width row that pairs an error-tinted icon with text, plus a themed preview. The
 * icon comes first, vertically centered with the text and separated from it by the theme's large
 * padding.
 */
package com.bratetix.uicomponents.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.bratetix.theme.MyCTheme

/**
 * fillMaxWidth is appended after whatever the caller's modifier already holds.
 */
@Composable
fun MyCTextWithIcon(
    modifier: Modifier = Modifier,
    text: String,
    icon: ImageVector = Icons.Rounded.ErrorOutline,
) = Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // With a null contentDescription, accessibility reads only the text; the tint stays the
    // theme's error color whatever icon is passed.
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier
            .padding(end = MyCTheme.dimensions.paddingLarge),
        tint = MyCTheme.colors.error
    )
    Text(text = text)
}

/**
 * Previews the default icon with a long sample string inside the theme wrapper.
 */
@MyCPreview
@Composable
private fun Preview() = MyCTheme.MyCTheme {
    MyCTextWithIcon(text = "Lorem Ipsum è un testo segnaposto utilizzato nel settore")
}
