/*
 * One drawer row. action holds the menu id to look up, or, for the back row, the id of the submenu
 * being left.
 */
package com.bratetix.mycomelit.ui.main.navigation

import androidx.annotation.DrawableRes

data class DrawerMenuItem(
    val id: Int,
    @DrawableRes val icon: Int?,
    val title: String,
    val contentDesc: String,
    val action: Int,
    val hasNews: Boolean,
    val hasChildren: Boolean,
    val hideInApp: Boolean = false,
    var isSelected: Boolean = false
)
