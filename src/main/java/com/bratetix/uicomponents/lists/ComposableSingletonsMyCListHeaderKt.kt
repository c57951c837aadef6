/*
 * Keeps five composables in a singleton object: lambda_5 stacks four header samples in a column
 * with themed gaps, and reads lambda_1 to lambda_4 by name when it composes. Each header therefore
 * receives the same stored content instance on every recomposition rather than a fresh lambda.
 */
package com.bratetix.uicomponents.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Link
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bratetix.layout.MyCCounter
import com.bratetix.theme.MyCTheme
import com.bratetix.uicomponents.preview

/**
 * Preview content showing list headers with an icon, with counters and disabled.
 * The first four lambdas are the empty contents passed to each header.
 */
object `ComposableSingletons$MyCListHeaderKt` {
    /**
     * The four empty lambdas have matching bodies but separate keys; lambda_N is passed to the Nth
     * header in lambda_5.
     */
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(-985538527, false) @Composable {
		  
    } as @Composable () -> Unit
    internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(-985537577, false) @Composable {
		  
    } as @Composable () -> Unit
    internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(-985537910, false) @Composable {
		  
    } as @Composable () -> Unit
    internal val lambda_4: @Composable () -> Unit = composableLambdaInstance(-985537122, false) @Composable {
		  
    } as @Composable () -> Unit
    internal val lambda_5: @Composable () -> Unit = composableLambdaInstance(-985538295, false) @Composable {
		Column(
    modifier = Modifier.preview(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
	// Every sample passes onIconClickLabel = null and empty content, so only the text, icon, counter and
	// enabled flag differ.
	MyCListHeader(
	text = "Name",
	icon = Icons.Rounded.Link,
	onIconClick = {},
	onIconClickLabel = null,
	innerContent = lambda_1,
)
	
	// The gap height is read from MyCTheme.dimensions, so the spacing follows the theme rather
	// than a fixed value.
	Spacer(Modifier.height(MyCTheme.dimensions.paddingLarge))
	
	// This sample sets no icon but still passes onIconClick; the counter is built from one value
	// here and from two in the next sample.
	MyCListHeader(
	text = "Name",
	counter = MyCCounter(0),
	onIconClick = {},
	onIconClickLabel = null,
	innerContent = lambda_2,
)
	
	Spacer(Modifier.height(MyCTheme.dimensions.paddingLarge))
	
	MyCListHeader(
	text = "Name",
	counter = MyCCounter(0, 1),
	onIconClick = {},
	onIconClickLabel = null,
	innerContent = lambda_3,
)
	
	Spacer(Modifier.height(MyCTheme.dimensions.paddingLarge))
	
	// Passing neither icon nor counter leaves both to the header's defaults, so the disabled state
	// is shown on the plainest form.
	MyCListHeader(
	text = "Name (disabled)",
	onIconClick = {},
	isEnabled = false,
	onIconClickLabel = null,
	innerContent = lambda_4,
)
	
}
	} as @Composable () -> Unit
}
