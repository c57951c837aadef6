/*
 * Turns a list of BLE devices into RecyclerView rows: each row shows a shortened name, the device
 * address and an icon picked from the name, and a tap hands that device to onItemClick. The
 * adapter keeps a reference to the list it is given rather than a copy, so whoever changes that
 * list must notify the adapter.
 */
package com.bratetix.mycomelit.ui.nearby

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.bluetooth_ultra.model.BluetoothLEDevice
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.mycomelit.R

@SuppressLint("MissingPermission")
class NearbyDevicesAdapter(
    private val devices: List<BluetoothLEDevice>
) : RecyclerView.Adapter<NearbyDevicesAdapter.NearbyDevicesViewHolder>() {

    /**
     * This is read at click time, so it may be assigned after rows are bound; while it is null,
     * taps do nothing.
     */
    var onItemClick: ((BluetoothLEDevice) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NearbyDevicesViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.device_item, parent, false)
        return NearbyDevicesViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: NearbyDevicesViewHolder, position: Int) {
        holder.bindItems(devices[position])
    }

    inner class NearbyDevicesViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(bleDevice: BluetoothLEDevice) {
            val name = try {
                // Keeps only the text before the first underscore, so "ABC_12" shows as "ABC"; a
                // name with no underscore is shown whole.
                bleDevice.name.split("_")[0]
            } catch (e: Exception) {
                bleDevice.name
            }
            itemView.findViewById<TextView>(R.id.nameText).text = name
            itemView.findViewById<TextView>(R.id.modelText).text = bleDevice.device.address ?: "Unknown"

            // The listener is set on every bind, so a recycled holder reports the device it
            // currently shows.
            itemView.setSafeOnClickListener {
                onItemClick?.invoke(bleDevice)
            }

            val image = bleDevice.name.run {
                // Names beginning with UT9260M get ic_udir, and every other name gets ic_ulto.
                if (this.startsWith("UT9260M")) {
                    R.drawable.ic_udir
                } else {
                    R.drawable.ic_ulto
                }
            }
            itemView.findViewById<ImageView>(R.id.imageItem).setImageResource(image)
        }
    }
}
