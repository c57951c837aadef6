/*
 * Renders a form field made of an uppercase title above a pill-shaped box that shows either the
 * chosen value or a placeholder, and reports taps to the caller through onClick. When an info
 * object is supplied, an icon button sits to the right of the box and opens an info dialog. The
 * icon and the dialog share one remembered flag: the icon sets it and the dialog's dismiss request
 * clears it. A disabled field swaps to card colours, dims its text and ignores taps.
 */
package com.bratetix.uicomponents.forms

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.tooling.preview.Preview
import com.bratetix.layout.MyCInfo
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.dialogs.MyCDialogInfo
import java.util.Locale

/**
 * Tapping only calls onClick, so the caller must open its own picker and pass the chosen value
 * back as text, because nothing here changes text.
 */
@Composable
fun MyCFormSelect(
    modifier: Modifier = Modifier,
    title: String,
    hiddenText: String,
    text: String = "",
    info: MyCInfo? = null,
    onClick: () -> Unit,
    onClickLabel: String?,
    isEnabled: Boolean = true
) {
    // With no value selected the placeholder text is shown instead
    val isHiddenEnabled = text.isBlank()
    // The flag is remembered so an open dialog stays open across recompositions of this field.
    var showInfoDialog by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is uppercased with the default locale and cut to one ellipsized line, so a
        // long title never pushes the box down.
        Text(
            text = title.uppercase(Locale.getDefault()),
            modifier = Modifier.padding(bottom = MyCTheme.dimensions.paddingSmall),
            color = MyCTheme.colors.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The infoButton reference is created even without info, but then nothing is laid out
            // with it, which is why the box's end constraint below falls back to the parent.
            val (box, infoButton) = createRefs()
            // When disabled, the border and background both use the card colour, so the outline
            // merges with the fill.
            val borderColor = if (isEnabled) MyCTheme.colors.border else MyCTheme.colors.card
            val background = if (isEnabled) MyCTheme.colors.background else MyCTheme.colors.card
            // The clip comes before clickable so the press ripple stays inside the pill shape.
            ConstraintLayout(
                modifier = Modifier
                    .constrainAs(box) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // With fillToConstraints the box stretches to the icon's start when info
                        // exists, or to the full row width otherwise.
                        end.linkTo(if (info != null) infoButton.start else parent.end)
                        width = Dimension.fillToConstraints
                    }
                    .border(MyCTheme.dimensions.border, borderColor, CircleShape)
                    .background(background, CircleShape)
                    .clip(CircleShape)
                    .clickable(
                        enabled = isEnabled,
                        onClickLabel = onClickLabel,
                        onClick = onClick,
                    )
            ) {
                val hidden = createRef()
                // A blank value such as "  " counts as empty, so the placeholder shows centred,
                // while a real value is start-aligned.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MyCTheme.dimensions.mainGutter)
                        .constrainAs(hidden) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    text = if (isHiddenEnabled) hiddenText else text,
                    color = if (isEnabled) MyCTheme.colors.primary
                    else MyCTheme.colors.primary.copy(alpha = ContentAlpha.disabled),
                    textAlign = if (isHiddenEnabled) TextAlign.Center else TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            if (info != null) {
                IconButton(
                    onClick = { showInfoDialog = true },
                    modifier = Modifier
                        .constrainAs(infoButton) {
                            // Linking to both the box's top and bottom centres the icon vertically
                            // on the box.
                            top.linkTo(box.top)
                            bottom.linkTo(box.bottom)
                            end.linkTo(parent.end)
                        }
                ) {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                        tint = MyCTheme.colors.primary
                    )
                }
            }
        }
    }

    // Checking info again keeps the dialog from showing if info turns null while the flag is still
    // set.
    if (showInfoDialog && info != null) {
        MyCDialogInfo(
            info = info,
            onDismissRequest = { showInfoDialog = false },
        )
    }
}

@Preview
@Composable
private fun Preview() {
    // With the default text and no info, the preview shows the centred placeholder and no icon.
    MyCTheme.MyCTheme {
        MyCFormSelect(
            title = "Title",
            hiddenText = "Select value",
            onClick = {},
            onClickLabel = ""
        )
    }
}
