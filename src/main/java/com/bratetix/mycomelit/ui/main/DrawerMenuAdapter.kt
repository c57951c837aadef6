/*
 * Shows drawer menu rows in a RecyclerView and diffs each submitted list with
 * DrawerMenuDiffCallback, so only changed rows rebind. Each row is a data-binding layout whose
 * binding gets both its DrawerMenuItem and the one listener passed to the constructor. Clicks
 * reach that listener through the binding, not through view listeners set here.
 */
package com.bratetix.mycomelit.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.mycomelit.databinding.DrawerMenuItemBinding
import com.bratetix.mycomelit.ui.main.navigation.DrawerMenuItem

class DrawerMenuAdapter(private val listener: DrawerMenuItemClickListener) :
    ListAdapter<DrawerMenuItem, DrawerMenuAdapter.DrawerMenuViewHolder>(DrawerMenuDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): DrawerMenuViewHolder {
        return DrawerMenuViewHolder(
            DrawerMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: DrawerMenuViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.bindItems(item, listener)
        }
    }

    /**
     * MainActivity implements this and sends the clicked item on to the view model, or back up one
     * level for the back row.
     */
    interface DrawerMenuItemClickListener {
        fun onMenuItemClick(item: DrawerMenuItem)
    }

    class DrawerMenuViewHolder(private val binding: DrawerMenuItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItems(drawerMenuItem: DrawerMenuItem, listener: DrawerMenuItemClickListener) {
            binding.item = drawerMenuItem
            binding.clickListener = listener
        }
    }
}
