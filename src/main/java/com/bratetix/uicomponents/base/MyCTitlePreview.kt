/*
 * Stacks three MyCTitle variants from the top-start of a Column styled by Modifier.preview():
 * plain text, text with MyCCounter(2), and text with MyCCounter(2, 32). Gaps between them use the
 * theme's paddingLarge.
 */
package com.bratetix.uicomponents.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bratetix.layout.MyCCounter
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.preview

@Composable
fun MyCTitlePreview() {
    Column(
        modifier = Modifier.preview(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyCTitle(text = "Title")
        Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))
        // The second and third titles differ only in the extra second MyCCounter argument, so the
        // pair shows its effect side by side.
        MyCTitle(text = "Title", counter = MyCCounter(2))
        Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))
        MyCTitle(text = "Title", counter = MyCCounter(2, 32))
    }
}
