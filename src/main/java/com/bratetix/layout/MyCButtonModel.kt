/*
 * A closed set of four button models, each a data class that passes its id (default 0) and enabled
 * flag up to MyCComponentModel. Because the class is sealed, a when over MyCButtonModel can cover
 * every variant without an else branch.
 */
package com.bratetix.layout

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * isEnabled is open so that each subclass can redeclare it in its constructor, which makes it take
 * part in equals and copy.
 */
sealed class MyCButtonModel(
	override val id: Int = 0,
	open val isEnabled: Boolean = true,
) : MyCComponentModel(id = id) {

	data class MyCButtonNegativeModel(
		override val id: Int = 0,
		val text: String,
		override val isEnabled: Boolean = true,
	) : MyCButtonModel(
		id = id,
		isEnabled = isEnabled
	)

	/**
	 * This is the only variant without text, and its icon defaults to the rounded Add icon.
	 */
	data class MyCButtonCircularModel(
		override val id: Int = 0,
		val icon: ImageVector = Icons.Rounded.Add,
		val contentDescription: String?,
		override val isEnabled: Boolean = true,
	) : MyCButtonModel(
		id = id,
		isEnabled = isEnabled
	)

	data class MyCButtonPrimaryModel(
		override val id: Int = 0,
		val text: String,
		override val isEnabled: Boolean = true,
	) : MyCButtonModel(
		id = id,
		isEnabled = isEnabled
	)

	data class MyCButtonRectangularModel(
		override val id: Int = 0,
		val text: String,
		override val isEnabled: Boolean = true,
	) : MyCButtonModel(
		id = id,
		isEnabled = isEnabled
	)
}
