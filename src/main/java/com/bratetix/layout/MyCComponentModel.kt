/*
 * Defines a sealed family of data models, one per layout component kind, each sharing an integer
 * id from the base so callers can branch over all kinds exhaustively with when.
 */
package com.bratetix.layout

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.ui.graphics.vector.ImageVector

sealed class MyCComponentModel(
    open val id: Int = 0
) {

    /**
     * Passes no id to the base, so a toolbar's id is always 0; each instance gets its own empty
     * action icon list by default.
     */
    data class MyCToolbarModel(
        val title: String,
        val navIcon: MyCActionIcon? = null,
        val actionIcons: ArrayList<MyCActionIcon> = ArrayList()
    ) : MyCComponentModel()

    data class MyCSearchBarModel(
        override val id: Int = 0,
        val text: String = ""
    ) : MyCComponentModel(id)

    data class MyCTextModel(
        override val id: Int = 0,
        val text: String
    ) : MyCComponentModel(id)

    data class MyCTextWithIconModel(
        override val id: Int = 0,
        val text: String,
        val icon: ImageVector = Icons.Rounded.ErrorOutline
    ) : MyCComponentModel(id)

    data class MyCTitleModel(
        override val id: Int = 0,
        val text: String,
        val counter: MyCCounter? = null
    ) : MyCComponentModel(id)

    data class MyCImageModel(
        override val id: Int = 0,
        val actionImage: MyCActionImage? = null,
        val actionIcon: MyCActionIcon? = null
    ) : MyCComponentModel(id)

}
