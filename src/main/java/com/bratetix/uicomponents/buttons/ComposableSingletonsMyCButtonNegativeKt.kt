/*
 * Keeps a single composable lambda in an object field, built once at object initialization, that
 * renders the negative button's preview; the cast below lets callers invoke it as a plain function
 * of a Composer and an Int.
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
public object `ComposableSingletons$MyCButtonNegativeKt` {
    // Preview: an enabled and a disabled negative button stacked in a column
    internal val lambda_1 = composableLambdaInstance(-985532128, false) @Composable {
        // Horizontal centering lines up both buttons on a common axis even though their labels
        // differ in length.
        Column(preview(Modifier), Arrangement.Top, Alignment.CenterHorizontally) {
            MyCButtonNegative(text = "Button", onEvent = {})
            Spacer(Modifier.height(MyCTheme.dimensions.paddingLarge))
            // The distinct label marks which of the two buttons shows the disabled state.
            MyCButtonNegative(text = "Button (disabled)", onEvent = {}, enabled = false)
        }
    } as Function2<Composer, Int, Unit>
}
