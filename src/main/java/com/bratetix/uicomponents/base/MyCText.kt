/*
 * Shows a material Text that fills the available width, with fillMaxWidth added after any modifier
 * the caller passes.
 */
package com.bratetix.uicomponents.base

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bratetix.theme.MyCTheme

@Composable
fun MyCText(
    modifier: Modifier = Modifier,
    text: String,
) {
    Text(text = text, modifier = modifier.fillMaxWidth())
}

@Preview
@Composable
private fun Preview() {
    // Shows a sample label inside the app theme.
    MyCTheme.MyCTheme {
        MyCText(
            text = "First Name"
        )
    }
}
