/*
 * Immutable model that pairs a vector icon, an optional description and an optional tint with an
 * action callback.
 */
package com.bratetix.layout

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class MyCActionIcon(
	val icon: ImageVector,
	val contentDescription: String?,
	val tint: Color? = null,
	val action: () -> Unit,
)
