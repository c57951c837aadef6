/*
 * Draws a collapsible list header made of a tappable title row, with an optional counter, beside
 * an action icon button, and an animated area underneath. Whether the area is open is local state:
 * the row's click flips a remembered flag, and MyCAnimatedContent reads that flag to show or hide
 * innerContent. The icon button only forwards its click to the caller and never changes that flag.
 * When disabled, the header is drawn at half opacity and neither click responds. A preview renders
 * one sample inside the theme.
 */
package com.bratetix.uicomponents.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bratetix.layout.MyCCounter
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.MyCAnimatedContent

/**
 * Show the current [text] on the left of the card.
 * If a [counter] is entered, show [MyCCounter.active] and [MyCCounter.total]
 * next to it, or only [MyCCounter.active] when the total is missing.
 *
 * Clicking the header shows or hides the [innerContent] below it.
 *
 * You can replace the [Icons.Rounded.Add] by entering a different [icon].
 */
@Composable
fun MyCListHeader(
    modifier: Modifier = Modifier,
    text: String,
    counter: MyCCounter? = null,
    icon: ImageVector = Icons.Rounded.Add,
    onIconClick: () -> Unit,
    onIconClickLabel: String?,
    innerContent: @Composable () -> Unit,
    isEnabled: Boolean = true,
) {
    // Starts collapsed; remember keeps the flag across recompositions of this call, so each header
    // instance tracks its own open state.
    var showInnerContent by remember { mutableStateOf(false) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier and the disabled dimming apply only to this header area, not to
        // the revealed content below it.
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .alpha(if (isEnabled) 1f else 0.5f),
        ) {
            val (row, actionIcon) = createRefs()

            // The Row stretches from the parent's start to the icon's start, and fillToConstraints
            // caps its width there, so a long title is ellipsized instead of pushing the icon
            // aside.
            Row(
                modifier = Modifier
                    .constrainAs(row) {
                        start.linkTo(parent.start)
                        end.linkTo(actionIcon.start)
                        // Linking the top and bottom to the icon centres the row vertically on the
                        // button.
                        top.linkTo(actionIcon.top)
                        bottom.linkTo(actionIcon.bottom)
                        width = Dimension.fillToConstraints
                    }
                    .clickable(enabled = isEnabled) {
                        // Runs only while isEnabled is true, because clickable is given enabled =
                        // isEnabled.
                        showInnerContent = !showInnerContent
                    }
                    .padding(end = MyCTheme.dimensions.paddingLarge)
                    .semantics(mergeDescendants = true) {},
            ) {
                Text(
                    text = text,
                    style = MyCTheme.typography.subtitle,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                if (counter != null) {
                    // With MyCCounter(10, 100) the label reads "(10/100)"; when total is null the
                    // elvis fallback gives "(10)".
                    Text(
                        text =
                            counter.total
                                ?.let { total ->
                                    "(${counter.active}/$total)"
                                }
                                ?: "(${counter.active})",
                        style = MyCTheme.typography.subtitle,
                        modifier = Modifier.padding(start = MyCTheme.dimensions.paddingMedium),
                        color = MyCTheme.colors.primary,
                    )
                }
            }
            // The button is pinned to the parent's end and centred vertically, and its own padding
            // sets the header's height.
            IconButton(
                onClick = onIconClick,
                enabled = isEnabled,
                modifier =
                    Modifier
                        .constrainAs(actionIcon) {
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }.padding(vertical = MyCTheme.dimensions.paddingSmall),
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = onIconClickLabel,
                    tint = MyCTheme.colors.primary,
                )
            }
        }
        // Sits outside the ConstraintLayout, so it gets neither the alpha dimming nor the caller's
        // modifier.
        MyCAnimatedContent(
            isVisible = showInnerContent,
            content = innerContent,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    MyCTheme.MyCTheme {
        // Renders the counter as "(10/100)" with the inner content collapsed at first.
        MyCListHeader(
            text = "List Header",
            counter =
                MyCCounter(
                    10,
                    100,
                ),
            innerContent = {
                Text(text = "Inner Content")
            },
            onIconClick = {},
            onIconClickLabel = "Icon Click Label",
        )
    }
}
