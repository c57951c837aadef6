package com.bratetix.uicomponents.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.bratetix.theme.MyCTheme
import java.util.Locale

/**
 * Builds a dialog with a title, the given content and up to two buttons, a "Cancel" button and an "OK" button.
 * Both button labels use the appropriate android resources.
 * A button is shown only when its callback is not null; "Cancel" defaults to [onDismissRequest].
 *
 * @param title Title to be set on the dialog box.
 * @param onDismissRequest The function that is called when clicking outside the dialog
 * @param onCancelClick "Cancel" button call back.
 * @param onOkClick "OK" button call back.
 * @param content Content to be displayed on the dialog box.
 */
@Composable
fun MyCDialog(
    modifier: Modifier = Modifier,
    properties: DialogProperties = DialogProperties(),
    title: String,
    onDismissRequest: () -> Unit,
    onCancelClick: (() -> Unit)? = onDismissRequest,
    onOkClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {

    // onDismissRequest runs on back press or a tap outside, as far as properties allow; Cancel
    // also calls it unless the caller passes another callback.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        // The caller's modifier comes first, so the horizontal inset is added after whatever the
        // caller set.
        Card(
            modifier = modifier
                .padding(horizontal = MyCTheme.dimensions.paddingXL),
            shape = MyCTheme.shapes.medium,
            backgroundColor = MyCTheme.colors.background,
            elevation = MyCTheme.dimensions.elevation,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = MyCTheme.dimensions.paddingXL),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(vertical = MyCTheme.dimensions.paddingXL),
                    style = MyCTheme.typography.h2
                )
                content()
                // When both callbacks are null, no buttons are drawn, but the gap above the row is
                // still kept.
                MyCDialogButtons(
                    onCancelClick = onCancelClick,
                    onOkClick = onOkClick,
                )
            }
        }
    }
}

@Composable
internal fun MyCDialogButtons(
    modifier: Modifier = Modifier,
    onCancelClick: (() -> Unit)?,
    onOkClick: (() -> Unit)?
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingXXL))
        // Aligning to End puts the buttons on the right in left-to-right layouts and on the left
        // in right-to-left ones.
        Row(
            modifier = Modifier
                .align(Alignment.End),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // onCancelClick defaults to onDismissRequest, so Cancel is hidden only when null is
            // passed explicitly.
            if (onCancelClick != null) {
                Text(
                    modifier = Modifier
                        .clickable(onClick = onCancelClick)
                        .padding(all = MyCTheme.dimensions.paddingLarge),
                    text = stringResource(android.R.string.cancel).uppercase(Locale.getDefault()),
                    color = MyCTheme.colors.primary,
                    style = MyCTheme.typography.button,
                )
                // This gap comes only after Cancel, so a lone OK button has no gap before it.
                Spacer(modifier = Modifier.width(MyCTheme.dimensions.paddingMedium))
            }
            if (onOkClick != null) {
                Text(
                    modifier = Modifier
                        .clickable(onClick = onOkClick)
                        .padding(all = MyCTheme.dimensions.paddingLarge),
                    text = stringResource(android.R.string.ok).uppercase(Locale.getDefault()),
                    color = MyCTheme.colors.primary,
                    style = MyCTheme.typography.button,
                )
            }
            Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingMedium))
        }
    }
}
