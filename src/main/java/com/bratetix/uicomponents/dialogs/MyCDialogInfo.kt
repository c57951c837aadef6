package com.bratetix.uicomponents.dialogs

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bratetix.layout.MyCInfo

@Composable
fun MyCDialogInfo(
    modifier: Modifier = Modifier,
    info: MyCInfo,
    onDismissRequest: () -> Unit
) {
    // Only an OK button, which dismisses: the dialog has no separate action.
    MyCDialog(
        modifier = modifier,
        title = info.title,
        onDismissRequest = onDismissRequest,
        onCancelClick = null,
        onOkClick = onDismissRequest
    ) {
        Text(text = info.text)
    }
}
