/*
 * Shows a mixed RecyclerView list of sites, BLE devices and addressbook items, each with its own
 * layout. getItemViewType maps each item's runtime class to a TypeLayoutAdapter constant.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder and item
 * back to that type. A tap calls onItemClick. A long press stores the pressed device or
 * addressbook item as selected and calls onItemLongClick, and the next bind of that row paints it
 * with the delete background until clearSelectedDevice resets both selections.
 */
package com.bratetix.mycomelit.ui.device.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.database_ultra.model.UltraBleDevice
import com.bratetix.database_ultra.model.UltraResourceList
import com.bratetix.database_ultra.model.UltraSite
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceElectronicKey
import com.bratetix.database_ultra.model.addressbook.UltraBleDeviceType
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.mycomelit.R

class AvailableDevicesAdapter(private val items: List<UltraResourceList>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * At most one device and one addressbook item are held as selected, and bind compares them by
     * id rather than by reference.
     */
    private var selectedDevice: UltraBleDevice? = null
    private var selectedAddressbook: UltraAddressbookItem? = null

    var onItemClick: ((UltraResourceList, Boolean) -> Unit)? = null
    var onItemLongClick: ((UltraResourceList) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither UltraSite nor UltraBleDevice falls to ADDRESSBOOK, so
        // onBindViewHolder later casts it to UltraAddressbookItem.
        return when (items[position]) {
            is UltraSite -> TypeLayoutAdapter.SITE
            is UltraBleDevice -> TypeLayoutAdapter.DEVICE
            else -> TypeLayoutAdapter.ADDRESSBOOK
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TypeLayoutAdapter.SITE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.name_item, parent, false)
                AvailableSiteViewHolder(view)
            }

            TypeLayoutAdapter.DEVICE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.device_item, parent, false)
                AvailableDeviceViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.addressbook_item, parent, false)
                AvailableAddressbookViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses holder.itemViewType, fixed when the holder was created, so the holder cast matches
        // the inflated layout; the item cast relies on getItemViewType giving the same type for
        // this position.
        when (holder.itemViewType) {
            TypeLayoutAdapter.SITE ->
                (holder as AvailableSiteViewHolder).bindItem(items[position] as UltraSite)

            TypeLayoutAdapter.DEVICE ->
                (holder as AvailableDeviceViewHolder).bindItems(items[position] as UltraBleDevice)

            else -> (holder as AvailableAddressbookViewHolder).bindItem(items[position] as UltraAddressbookItem)
        }
    }

    override fun getItemCount(): Int = items.size

    fun clearSelectedDevice() {
        // Clears only the stored selections; rows already painted with the delete background keep
        // it until they are bound again.
        selectedDevice = null
        selectedAddressbook = null
    }

    inner class AvailableSiteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(site: UltraSite) {
            itemView.findViewById<TextView>(R.id.availableSiteTitle).text = site.name.toString()
        }
    }


    inner class AvailableDeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(bleDevice: UltraBleDevice) {
            // The background is reset on every bind before the selection check, so a recycled view
            // that last showed a selected row does not keep the delete background.
            val backgroundRes = if (bleDevice.isNearBy) {
                R.drawable.box_found_rounded
            } else {
                R.drawable.box_rounded
            }
            itemView.findViewById<ConstraintLayout>(R.id.container).setBackgroundResource(backgroundRes)

            val resDrawable = when {
                // Any model id other than UDIR, including ULTO, gets the ULTO icon.
                bleDevice.deviceModelId == UltraBleDeviceType.UDIR.toString() -> R.drawable.ic_udir
                bleDevice.deviceModelId == UltraBleDeviceType.ULTO.toString() -> R.drawable.ic_ulto
                else -> R.drawable.ic_ulto
            }
            itemView.findViewById<ImageView>(R.id.imageItem).setImageResource(resDrawable)
            itemView.findViewById<TextView>(R.id.nameText).text = bleDevice.name
            // Splits the stored address into two-character pairs, so "A1B2C3" is shown as
            // "A1:B2:C3"; an odd length leaves a single trailing character.
            itemView.findViewById<TextView>(R.id.modelText).text =
                bleDevice.macAddress.chunked(2).joinToString(":")

            itemView.setSafeOnClickListener {
                onItemClick?.invoke(bleDevice, bleDevice.isNearBy)
            }

            // With no selection the let yields null, which is not true, so no row is highlighted.
            if (selectedDevice?.let { it.deviceId32 == bleDevice.deviceId32 } == true) {
                itemView.findViewById<ConstraintLayout>(R.id.container)
                    .setBackgroundResource(R.drawable.box_delete_rounded)
            }

            // Returning true consumes the long press, so the click listener does not also fire for
            // it.
            itemView.setOnLongClickListener {
                selectedDevice = bleDevice
                onItemLongClick?.invoke(bleDevice)
                true
            }
        }
    }

    inner class AvailableAddressbookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(addressbookItem: UltraAddressbookItem) {
            itemView.findViewById<TextView>(R.id.nameText).text = addressbookItem.name
            itemView.findViewById<TextView>(R.id.descriptionText).text =
                itemView.context.getString(getDescription(addressbookItem))
            // As with devices, the plain background is restored on each bind so recycled views
            // lose an earlier highlight.
            itemView.findViewById<ConstraintLayout>(R.id.container).setBackgroundResource(R.drawable.box_rounded)

            itemView.setSafeOnClickListener {
                onItemClick?.invoke(addressbookItem, false)
            }

            // Highlights the row whose id equals the stored addressbook selection's id.
            if (selectedAddressbook?.id == addressbookItem.id) {
                itemView.findViewById<ConstraintLayout>(R.id.container)
                    .setBackgroundResource(R.drawable.box_delete_rounded)
            }

            itemView.setOnLongClickListener {
                selectedAddressbook = addressbookItem
                onItemLongClick?.invoke(addressbookItem)
                true
            }
        }

        /**
         * ULTO items always get the ut9270 text; other types choose by ecKeyType, with NONE giving
         * ut9260m and any other key type giving ut9279m.
         */
        private fun getDescription(
            addressbookItem: UltraAddressbookItem
        ) = when (addressbookItem.type) {
            UltraBleDeviceType.ULTO -> R.string.key_addressbook_ut9270_description
            else -> {
                when (addressbookItem.ecKeyType) {
                    UltraBleDeviceElectronicKey.NONE -> R.string.key_addressbook_ut9260m_description
                    else -> R.string.key_addressbook_ut9279m_description
                }
            }
        }
    }
}
