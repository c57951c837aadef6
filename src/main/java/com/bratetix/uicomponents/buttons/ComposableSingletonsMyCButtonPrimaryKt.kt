/*
 * Stores one composable lambda in a singleton object that lays out the primary button's preview;
 * being an object field, it is built once and reused rather than rebuilt on each call.
 */
package com.bratetix.uicomponents.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.preview

@Suppress("ktlint:standard:class-signature", "UnnecessaryVisibilityModifier", "UNCHECKED_CAST")
public object `ComposableSingletons$MyCButtonPrimaryKt` {
    // Preview: an enabled and a disabled primary button stacked in a column
    internal val lambda_1 = composableLambdaInstance(-985532718, false) @Composable {
        Column(preview(Modifier), Arrangement.Top, Alignment.CenterHorizontally) {
            MyCButtonPrimary(text = "Button", onEvent = {})
            // The gap comes from the theme's large padding, so it tracks theme dimensions instead
            // of a hard-coded size.
            Spacer(Modifier.height(MyCTheme.dimensions.paddingLarge))
            MyCButtonPrimary(text = "Button (disabled)", onEvent = {}, enabled = false)
        }
    } as Function2<Composer, Int, Unit>
}
