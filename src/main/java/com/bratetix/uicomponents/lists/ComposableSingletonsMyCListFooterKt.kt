/*
 * Keeps one composable in a singleton object: lambda_1 lays out two footers in a column with a
 * themed gap between them, and the same instance is returned on every read.
 */
package com.bratetix.uicomponents.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.preview

/**
 * Preview content showing an enabled and a disabled list footer.
 */
object `ComposableSingletons$MyCListFooterKt` {
    /**
     * The false argument marks the lambda as untracked, which fits a body that captures no
     * changing values.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(-985532019, false) @Composable {
		Column(
    modifier = Modifier.preview(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
	MyCListFooter(
	text = "Add a new item",
	onClick = {},
	onClickLabel = null,
)
	
	Spacer(Modifier.height(MyCTheme.dimensions.paddingLarge))
	
	// Apart from its label, this sample differs from the first only by isEnabled = false.
	MyCListFooter(
	text = "Add a new item (disabled)",
	onClick = {},
	onClickLabel = null,
	isEnabled = false,
)
	
}
	} as @Composable () -> Unit
}
