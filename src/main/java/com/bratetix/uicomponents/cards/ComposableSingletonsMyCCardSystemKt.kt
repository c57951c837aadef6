/*
 * Holds one reusable composable block that stacks two MyCCardSystem instances in a column styled
 * by Modifier.preview(). The first card is enabled, and the second has both isEnabled and enabled
 * set to false. The block is wrapped once by composableLambdaInstance and exposed as a Function2
 * taking a Composer and an Int. Each card reads the clock through Calendar.getInstance() when the
 * column content runs, so lastSynced shows the moment of composition rather than a fixed date.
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
import java.util.Calendar
import java.util.Date

/**
 * Because this is an object, lambda_1 is initialised once on first access and shared by all
 * callers, and the unchecked cast types the wrapped block as Function2.
 */
internal object `ComposableSingletons$MyCCardSystemKt` {
    // Preview content: the system card in its enabled and disabled states.
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -985537707,
            false,
            @Composable {
                // Each card takes its own Calendar reading (time and time1), so the two timestamps
                // can differ slightly, and any recomposition of this content reads the clock
                // again.
                Column(
                    modifier = Modifier.preview(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        val time: Date = Calendar.getInstance().time
                        MyCCardSystem(
                            model = "Model",
                            title = "Name",
                            description = "xxxxxxxxxxxxx",
                            lastSynced = time,
                            onClick = {},
                            isEnabled = true,
                            icon = null,
                        )
                        Spacer(
                            modifier = Modifier.height(MyCTheme.dimensions.paddingLarge),
                        )
                        val time1: Date = Calendar.getInstance().time
                        MyCCardSystem(
                            model = "Model",
                            title = "Name (disabled)",
                            description = "xxxxxxxxxxxxx",
                            lastSynced = time1,
                            onClick = {},
                            isEnabled = false,
                            icon = null,
                            enabled = false,
                        )
                    },
                )
            }
        ) as Function2<Composer, Int, Unit>
}
