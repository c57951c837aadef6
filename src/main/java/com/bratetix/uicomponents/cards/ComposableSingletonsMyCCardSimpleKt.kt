/*
 * Holds one reusable composable block that stacks three MyCCardSimple instances in a column styled
 * by Modifier.preview(), so the card's variants can be seen side by side. The block is wrapped
 * once by composableLambdaInstance and exposed as a Function2 taking a Composer and an Int, so
 * callers invoke it like any composable body. Every card gets a no-op onClick and a null icon, so
 * only the title and the isSelected and enabled flags differ between them.
 */
package com.bratetix.uicomponents.cards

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
 * Because this is an object, lambda_1 is initialised once on first access, and every use shares
 * that one wrapped instance unless the var is reassigned.
 */
internal object `ComposableSingletons$MyCCardSimpleKt` {
    // Preview content: the simple card in its normal, selected and disabled states.
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -985530981,
            false,
            @Composable {
                // Top arrangement with Start alignment places the cards in call order from the
                // top-left, and the theme's paddingLarge spacers put equal gaps between them.
                Column(
                    modifier = Modifier.preview(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        MyCCardSimple(
                            title = "Name",
                            description = "Description",
                            onClick = {},
                            icon = null,
                        )
                        Spacer(
                            modifier = Modifier.height(MyCTheme.dimensions.paddingLarge),
                        )
                        MyCCardSimple(
                            title = "Name (selected)",
                            description = "Description",
                            onClick = {},
                            icon = null,
                            isSelected = true,
                        )
                        Spacer(
                            modifier = Modifier.height(MyCTheme.dimensions.paddingLarge),
                        )
                        MyCCardSimple(
                            title = "Name (disabled)",
                            description = "Description",
                            onClick = {},
                            icon = null,
                            enabled = false,
                        )
                    },
                )
            }
        ) as Function2<Composer, Int, Unit>
}
