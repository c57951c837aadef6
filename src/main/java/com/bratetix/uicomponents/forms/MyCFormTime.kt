/*
 * Renders a labelled time field for a form: an uppercased title above a pill-shaped box that shows
 * either a fixed placeholder text or the current time. An optional info icon sits to the box's
 * right. Tapping the box sets a remembered flag that composes MyCDialogTime, and tapping the icon
 * does the same for MyCDialogInfo. The displayed value always comes from the `time` parameter, so
 * the field changes only when the caller passes the new value received through onValueChange back
 * in.
 */
package com.bratetix.uicomponents.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bratetix.layout.MyCInfo
import com.bratetix.layout.MyCTime
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.dialogs.MyCDialogInfo
import com.bratetix.uicomponents.dialogs.MyCDialogTime
import java.util.Locale

/**
 * The field keeps no copy of the chosen time, so a caller that ignores onValueChange keeps showing
 * the old value.
 */
@Composable
fun MyCFormTime(
    modifier: Modifier = Modifier,
    title: String,
    hiddenText: String = "",
    time: MyCTime = MyCTime(),
    info: MyCInfo? = null,
    onValueChange: (MyCTime) -> Unit,
    onClickLabel: String?,
    isEnabled: Boolean = true,
) {
    // These flags are remembered per call site and reset whenever this composable leaves the
    // composition.
    var showTimeDialog by remember { mutableStateOf(false) }
    var showInfo by remember { mutableStateOf(false) }
    // Whitespace-only text counts as blank, so hiddenText = "  " still shows the time, while "--"
    // replaces it.
    val showHiddenText = !hiddenText.isBlank()
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the heading is uppercased; the time dialog receives the title unchanged.
        Text(
            text = title.uppercase(Locale.getDefault()),
            modifier = Modifier.padding(bottom = MyCTheme.dimensions.paddingSmall),
            color = MyCTheme.colors.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // The icon reference is created every time but constrained only when info exists, and
            // the label links to it only in that same case.
            val (label, icon) = createRefs()
            ConstraintLayout(
                modifier = Modifier
                    .constrainAs(label) {
                        start.linkTo(parent.start)
                        // Leave room for the info button when there is one
                        if (info != null) {
                            end.linkTo(icon.start)
                        } else {
                            end.linkTo(parent.end)
                        }
                        // The width spans from the start link to the end link, so a long value
                        // ellipsizes before reaching the icon instead of running under it.
                        width = Dimension.fillToConstraints
                    }
                    .border(
                        MyCTheme.dimensions.border,
                        if (isEnabled) {
                            MyCTheme.colors.border
                        } else {
                            // When disabled, the border and fill use the same card colour, so the
                            // outline blends into the background.
                            MyCTheme.colors.card
                        },
                        shape = CircleShape,
                    )
                    .background(
                        if (isEnabled) {
                            MyCTheme.colors.background
                        } else {
                            MyCTheme.colors.card
                        },
                        shape = CircleShape,
                    )
                    .clip(CircleShape)
                    .clickable(
                        enabled = isEnabled,
                        onClickLabel = onClickLabel,
                    ) { showTimeDialog = true },
            ) {
                // With softWrap off and a single line, an over-long value is cut with an ellipsis
                // instead of growing the pill's height.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(PaddingValues(13.dp)),
                    text = if (showHiddenText) hiddenText else time.toString(),
                    color = if (isEnabled) MyCTheme.colors.primary else MyCTheme.colors.border,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
            if (info != null) {
                // Linking top and bottom to the label centres the icon vertically on the pill.
                IconButton(
                    onClick = { showInfo = true },
                    modifier = Modifier.constrainAs(icon) {
                        top.linkTo(label.top)
                        bottom.linkTo(label.bottom)
                        end.linkTo(parent.end)
                    },
                ) {
                    MyCFormTimeComposables.MyCFormTimeIcon()
                }
            }
        }
    }
    // The null check lets `info` be passed as non-null, and the dialog stays hidden while info is
    // null even if showInfo is still true.
    if (showInfo && info != null) {
        MyCDialogInfo(info = info, onDismissRequest = { showInfo = false })
    }
    // Show Time Dialog
    if (showTimeDialog) {
        // Saving only forwards the value to onValueChange. showTimeDialog is reset only through
        // onDismissRequest.
        MyCDialogTime(
            title = title,
            time = time,
            onValueChange = onValueChange,
            onDismissRequest = { showTimeDialog = false },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    MyCTheme.MyCTheme {

    }
}
