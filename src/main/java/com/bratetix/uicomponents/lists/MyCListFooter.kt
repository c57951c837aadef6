/*
 * Draws a full-width list footer: a top-padded divider, then a tappable row with a plus icon and
 * centered text. One isEnabled flag both dims the row and turns off its click handling.
 * onClickLabel is passed through as the accessibility label for the click action.
 */
package com.bratetix.uicomponents.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.base.MyCDivider

@Composable
fun MyCListFooter(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    onClickLabel: String?,
    isEnabled: Boolean = true,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MyCDivider(Modifier.padding(top = MyCTheme.dimensions.paddingMedium))

        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .alpha(if (isEnabled) 1f else 0.5f)
                    .clickable(
                        enabled = isEnabled,
                        onClickLabel = onClickLabel,
                        onClick = onClick,
                    ).padding(MyCTheme.dimensions.paddingLarge),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Rounded.Add,
                contentDescription = null,
                modifier = Modifier.padding(end = MyCTheme.dimensions.paddingMedium),
                tint = MyCTheme.colors.primary,
            )
            Text(text, textAlign = TextAlign.Center)
        }
    }
}

@Composable
@Preview
private fun Preview() {
    MyCTheme.MyCTheme {
        // isEnabled is left at its default of true, so the preview shows only the enabled state.
        MyCListFooter(text = "Footer Text", onClick = {}, onClickLabel = "on click label")
    }
}
