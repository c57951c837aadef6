/*
 * Models list rows, headers and footers as one sealed family sharing an id, display text and
 * enabled flag. Headers can carry an optional counter, an icon and an inner list state, so a
 * header can lead into nested rows.
 */
package com.bratetix.layout

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each subclass overrides id, text and isEnabled and passes the same values to this constructor,
 * so base and subclass fields agree.
 */
sealed class MyCListModel(
    override val id: Int = 0,
    open val text: String,
    open val isEnabled: Boolean = true,
) : MyCComponentModel(id) {

    data class MyCListRowModel(
        override val id: Int = 0,
        override val text: String,
        val onClickLabel: String?,
        val onLongClickLabel: String?,
        val isSelected: Boolean = false,
        val isChecked: Boolean = false,
        override val isEnabled: Boolean = true,
    ) : MyCListModel(id, text, isEnabled)

    /**
     * innerList defaults to Disabled, so a header has no nested rows unless a state is given.
     */
    data class MyCListHeaderModel(
        override val id: Int = 0,
        override val text: String,
        val counter: MyCCounter? = null,
        val icon: ImageVector = Icons.Rounded.Add,
        val onIconClickLabel: String?,
        val innerList: MyCInnerListViewState = MyCInnerListViewState.Disabled,
        override val isEnabled: Boolean = true,
    ) : MyCListModel(id, text, isEnabled) {

    }

    data class MyCListFooterModel(
        override val id: Int = 0,
        override val text: String,
        val onClickLabel: String?,
        override val isEnabled: Boolean = true,
    ) : MyCListModel(id, text, isEnabled)

}
