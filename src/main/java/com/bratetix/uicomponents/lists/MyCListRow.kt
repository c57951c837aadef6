/*
 * Draws a full-width, single-line list row with a text label and a trailing check mark that
 * responds to both tap and long-press. The selected and enabled flags set the row's background,
 * opacity and clickability. The checked flag only changes the icon's tint and its spoken
 * description. A light/dark preview stacks a checked row, a plain row and a disabled row.
 */
package com.bratetix.uicomponents.lists

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bratetix.common_ui_components.R
import com.bratetix.theme.MyCTheme

/**
 * The opt-in covers combinedClickable, which the foundation library marks experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyCListRow(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    onClickLabel: String?,
    onLongClick: () -> Unit,
    onLongClickLabel: String?,
    isSelected: Boolean = false,
    isChecked: Boolean = false,
    isEnabled: Boolean = true,
) {
    // Background comes before alpha in the chain, so a selected row's highlight stays at full
    // strength while the text and icon drawn inside fade to half opacity when disabled. Disabling
    // also turns off both tap and long-press.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(if (isSelected) MyCTheme.colors.selected else Color.Transparent)
            .alpha(if (isEnabled) 1F else 0.5F)
            .combinedClickable(
                enabled = isEnabled,
                onClick = onClick,
                onClickLabel = onClickLabel,
                onLongClick = onLongClick,
                onLongClickLabel = onLongClickLabel,
            )
    ) {
        val (rowText, checkIcon) = createRefs()
        Text(
            modifier = Modifier
                .constrainAs(rowText) {
                    start.linkTo(parent.start)
                    // Ending the label at the icon's start, together with fillToConstraints, gives
                    // the text only the space left of the icon, so a long label is cut with an
                    // ellipsis instead of running under the check mark.
                    end.linkTo(checkIcon.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    start = MyCTheme.dimensions.paddingLarge,
                    top = MyCTheme.dimensions.paddingLarge,
                    bottom = MyCTheme.dimensions.paddingLarge
                ),
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The icon is laid out even when unchecked, with a transparent tint, so its width stays
        // reserved and the label does not change width when the check state toggles.
        Icon(
            modifier = Modifier
                .constrainAs(checkIcon) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(end = MyCTheme.dimensions.paddingLarge),
            imageVector = Icons.Rounded.Check,
            contentDescription = if (isChecked) stringResource(R.string.item_checked) else stringResource(R.string.item_unchecked),
            tint = if (isChecked) MyCTheme.colors.primary else Color.Transparent
        )
    }
}

@PreviewLightDark
@Composable
private fun Preview() {
    // The three rows cover the checked, default and disabled cases in one preview.
    MyCTheme.MyCTheme {
        Column {
            MyCListRow(
                text = "Cell 1",
                onClick = {},
                onClickLabel = null,
                onLongClick = {},
                onLongClickLabel = null,
                isChecked = true
            )

            MyCListRow(
                text = "Cell 2",
                onClick = {},
                onClickLabel = null,
                onLongClick = {},
                onLongClickLabel = null
            )

            MyCListRow(
                text = "Cell 3",
                onClick = {},
                onClickLabel = null,
                onLongClick = {},
                onLongClickLabel = null,
                isEnabled = false
            )
        }
    }
}
