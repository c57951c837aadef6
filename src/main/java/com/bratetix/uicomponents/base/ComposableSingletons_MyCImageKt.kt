/*
 * Holds one composable lambda, created once by composableLambdaInstance and reused, that stacks
 * four MyCImage calls in a centered, top-arranged Column sized by Modifier.preview(). Spacers of
 * the theme's large padding separate the calls. The first two calls pass a MyCActionImage built
 * from the same drawable. The last two pass a MyCActionIcon built from a material icon. Every
 * action argument is an empty lambda.
 */
package com.bratetix.uicomponents.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bratetix.common_ui_components.R
import com.bratetix.layout.MyCActionIcon
import com.bratetix.layout.MyCActionImage
import com.bratetix.layout.MyCDimensions
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.preview

internal object `ComposableSingletons$MyCImageKt` {
    /**
     * The skip test works as elsewhere: i = 0 gives 0 and 11 = 0, which is not 2, so the Column is
     * composed even when the composer could skip.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -985532226,
        false
    ) { composer: Composer, i: Int ->
        if (i and 0b1011 != 0b0010 || !composer.skipping) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.preview()
            ) {
                // No MyCDimensions argument is passed here, so this call takes MyCActionImage's
                // own default for that parameter, unlike the call below.
                MyCImage(
                    image = MyCActionImage(R.drawable.ic_system_connected, null) {}
                )
                Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))
                // This call passes an explicit MyCDimensions() with default arguments, placed
                // before the action lambda as a positional argument.
                MyCImage(
                    image = MyCActionImage(R.drawable.ic_system_connected, null, MyCDimensions(), {})
                )
                Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))
                MyCImage(
                    icon = MyCActionIcon(Icons.Outlined.Info, null) {}
                )
                Spacer(modifier = Modifier.height(MyCTheme.dimensions.paddingLarge))
                // Only this icon overrides the tint, using the theme's error color. The Info icon
                // above keeps MyCActionIcon's default tint.
                MyCImage(
                    icon = MyCActionIcon(
                        Icons.Rounded.ErrorOutline,
                        null,
                        tint = MyCTheme.colors.error
                    ) {}
                )
            }
        } else {
            // This branch is reached only when the masked bits equal 0b0010 and the composer is
            // skipping, so the Column group keeps what it last composed.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
