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
 * UNCHECKED_CAST is suppressed because the lambda is cast to Function2<Composer, Int, Unit>
 * without a runtime check.
 */
@Suppress("ktlint:standard:class-signature", "UnnecessaryVisibilityModifier", "UNCHECKED_CAST")
public object `ComposableSingletons$MyCButtonRectangularKt` {
    // Preview: an enabled and a disabled rectangular button stacked in a column
    internal val lambda_1 = composableLambdaInstance(-985532528, false) @Composable {
        // CenterHorizontally keeps both buttons on one vertical axis even though their labels
        // differ in length.
        Column(Modifier.preview(), Arrangement.Top, Alignment.CenterHorizontally) {
            MyCButtonRectangular(text = "Button", onClick = {})
            Spacer(Modifier.height(MyCTheme.dimensions.paddingLarge))
            // isEnabled = false shows the disabled state. Its onClick is a no-op as well.
            MyCButtonRectangular(text = "Button (disabled)", onClick = {}, isEnabled = false)
        }
    } as Function2<Composer, Int, Unit>
}
