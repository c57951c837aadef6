/*
 * Keeps one composable lambda, created once and stored, that shows MyCDivider inside a
 * top-arranged Column sized by Modifier.preview().
 */
package com.bratetix.uicomponents.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.bratetix.uicomponents.preview

internal object `ComposableSingletons$MyCDividerKt` {
    /**
     * The body runs unless (i and 0b1011) equals 0b0010 while the composer is skipping. For
     * example, i = 2 gives 2 and 11 = 2, so skipToGroupEnd is taken.
     */
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -985533161,
        false
    ) { it: Composer, i: Int ->
        if (i and 0b1011 != 0b0010 || !it.skipping) {
            Column(
                modifier = Modifier.preview(),
                verticalArrangement = Arrangement.Top
            ) {
                MyCDivider()
            }
        } else {
            it.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
