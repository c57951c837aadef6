/*
 * Tells ListAdapter that two rows are the same entry when their action matches, and that nothing
 * needs rebinding when data-class equality holds on every field.
 */
package com.bratetix.mycomelit.ui.main

import androidx.recyclerview.widget.DiffUtil
import com.bratetix.mycomelit.ui.main.navigation.DrawerMenuItem

class DrawerMenuDiffCallback : DiffUtil.ItemCallback<DrawerMenuItem>() {

    override fun areItemsTheSame(oldItem: DrawerMenuItem, newItem: DrawerMenuItem): Boolean {
        return oldItem.action == newItem.action
    }

    override fun areContentsTheSame(oldItem: DrawerMenuItem, newItem: DrawerMenuItem): Boolean {
        return oldItem == newItem
    }
}
