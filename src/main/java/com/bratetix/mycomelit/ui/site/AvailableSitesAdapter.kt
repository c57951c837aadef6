/*
 * Shows a list of UltraSite entries in a RecyclerView, one row per site with its name and first
 * address line, and reports which row was tapped through an optional callback. The adapter keeps
 * the list it was given by reference, so the owner can change that list's contents and then notify
 * the adapter.
 */
package com.bratetix.mycomelit.ui.site

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bratetix.database_ultra.model.UltraSite
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.mycomelit.R

class AvailableSitesAdapter(private val sites: List<UltraSite>) :
        RecyclerView.Adapter<AvailableSitesAdapter.AvailableSiteViewHolder>() {

    /**
     * While this is null, taps on rows do nothing.
     */
    var onItemClick: ((UltraSite) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvailableSiteViewHolder {
        val albumView =
                LayoutInflater.from(parent.context).inflate(R.layout.device_site_item, parent, false)
        return AvailableSiteViewHolder(albumView)
    }

    override fun onBindViewHolder(holder: AvailableSiteViewHolder, position: Int) {
        holder.bindItems(sites[position])
    }

    override fun getItemCount(): Int = sites.size

    inner class AvailableSiteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(site: UltraSite) {
            itemView.findViewById<TextView>(R.id.siteName).text = site.name
            // A site without an address gets a blank second line.
            itemView.findViewById<TextView>(R.id.siteAddress).text = site.address?.addressLine1 ?: ""
            // The callback is read when the click happens, so setting it after binding still
            // works.
            itemView.setSafeOnClickListener {
                onItemClick?.invoke(site)
            }
        }
    }
}
