/*
 * Keeps one composable in a singleton object that stacks four row samples in a column; each passes
 * no icon, no subtitle, an empty trailing slot and a no-op click, so the rows differ only in their
 * label and a single state flag.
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
 * Preview content showing list rows in default, checked, selected and disabled states.
 */
object `ComposableSingletons$MyCListRowKt` {
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(-985531268, false) @Composable {
		// Here preview is called with Modifier as its argument, whereas the footer and header
		// previews chain it as Modifier.preview().
		Column(
    modifier = preview(Modifier),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
	MyCListRow(
	text = "Text",
	onClick = {},
	icon = null,
	trailing = {},
	subtitle = null,
)
	
	Spacer(Modifier.height(MyCTheme.dimensions.paddingLarge))
	
	MyCListRow(
	text = "Text (checked)",
	onClick = {},
	icon = null,
	trailing = {},
	subtitle = null,
	isChecked = true,
)
	
	Spacer(Modifier.height(MyCTheme.dimensions.paddingLarge))
	
	// isChecked and isSelected are set on separate rows, so no sample shows both states at once.
	MyCListRow(
	text = "Text (selected)",
	onClick = {},
	icon = null,
	trailing = {},
	subtitle = null,
	isSelected = true,
)
	
	Spacer(Modifier.height(MyCTheme.dimensions.paddingLarge))
	
	// The disabled row leaves isChecked and isSelected at the row's defaults.
	MyCListRow(
	text = "Text (disabled)",
	onClick = {},
	icon = null,
	trailing = {},
	subtitle = null,
	isEnabled = false,
)
	
}
	} as @Composable () -> Unit
}
