/*
 * Describes an inner list as disabled, empty with an icon-and-text alert, or holding rows to show.
 */
package com.bratetix.layout

sealed class MyCInnerListViewState {
    object Disabled : MyCInnerListViewState()
    data class Empty(val alert: MyCComponentModel.MyCTextWithIconModel) : MyCInnerListViewState()
    data class Success(val list: List<MyCListModel.MyCListRowModel>) : MyCInnerListViewState()
}
