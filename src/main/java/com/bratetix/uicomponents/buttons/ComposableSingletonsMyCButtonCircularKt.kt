/*
 * Holds one composable preview lambda as a field of a singleton object, so the lambda is created
 * once when the object initializes and the same instance serves every use.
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

/**
 * Silences lint warnings for the backquoted object name, the explicit public modifier and the
 * unchecked cast below.
 */
@Suppress("ktlint:standard:class-signature", "UnnecessaryVisibilityModifier", "UNCHECKED_CAST")
public object `ComposableSingletons$MyCButtonCircularKt` {
    // Preview: an enabled and a disabled circular button stacked in a column
    internal val lambda_1 = composableLambdaInstance(-985532890, false) @Composable {
        Column(preview(Modifier), Arrangement.Top, Alignment.CenterHorizontally) {
            // Passes no icon and a no-op handler, so tapping does nothing.
            MyCButtonCircular(icon = null, onEvent = {})
            Spacer(Modifier.height(MyCTheme.dimensions.paddingLarge))
            MyCButtonCircular(icon = null, onEvent = {}, enabled = false)
        }
    } as Function2<Composer, Int, Unit>
}
