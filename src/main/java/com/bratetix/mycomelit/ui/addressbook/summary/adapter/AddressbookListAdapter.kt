/*
 * Shows an address book as a RecyclerView list that mixes two kinds of device rows with
 * alphabetical section headers, and gives labels for the fast-scroll bubble.
 * updateAddressbookItems replaces the whole list and clears the selection, while
 * updateSelectedItems replaces only the selection; both redraw every row. getItemViewType picks a
 * row type from the item's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder and the item to that same type, so these three must stay in
 * step. Item rows report taps, long presses and drag-handle touches back through three nullable
 * callbacks that the owner assigns.
 */
package com.bratetix.mycomelit.ui.addressbook.summary.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.database_ultra.model.UltraResourceList
import com.bratetix.database_ultra.model.addressbook.UltraAddressbookSorting
import com.bratetix.database_ultra.model.addressbook.UltraAlphabeticalSection
import com.bratetix.database_ultra.model.addressbook.UltraRowStatus
import com.bratetix.database_ultra.model.addressbook.UltraUdirAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUltoAddressbookItem
import com.bratetix.database_ultra.model.addressbook.UltraUxyAddressbookItem
import com.bratetix.extensions.view.gone
import com.bratetix.extensions.view.setSafeOnClickListener
import com.bratetix.extensions.view.visible
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.ui.addressbook.summary.AddressbookStatus
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import java.util.Locale

/**
 * The sorting is fixed when the adapter is built. It decides whether item rows get a drag handle
 * and whether getSectionName returns any labels.
 */
class AddressbookListAdapter(private val sorting: UltraAddressbookSorting) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), FastScrollRecyclerView.SectionedAdapter {
    /**
     * Holds device rows and section headers together in display order, and adapter positions index
     * it directly.
     */
    private val addressbookItems = ArrayList<UltraResourceList>()
    /**
     * Highlighted rows are found with contains, so a row counts as selected when it equals one of
     * these entries.
     */
    private val selectedItems = ArrayList<UltraUxyAddressbookItem>()

    /**
     * A null callback means the event is dropped. onDragging receives the touched holder, with
     * true on press and false on release of the reorder handle.
     */
    var onItemClick: ((UltraUxyAddressbookItem) -> Unit)? = null
    var onItemLongClick: ((UltraUxyAddressbookItem) -> Unit)? = null
    var onDragging: ((RecyclerView.ViewHolder, Boolean) -> Unit)? = null

    /**
     * The selection is cleared before the list is reloaded, so an old selection never carries over
     * to new data. notifyDataSetChanged then rebinds every visible row.
     */
    fun updateAddressbookItems(addressbookStatus: AddressbookStatus) {
        selectedItems.clear()
        addressbookItems.run {
            clear()
            addAll(addressbookStatus.items)
        }
        notifyDataSetChanged()
    }

    /**
     * The given items are copied into this adapter's own list, so later changes to the caller's
     * list are not seen until this is called again.
     */
    fun updateSelectedItems(items: List<UltraUxyAddressbookItem>) {
        selectedItems.clear()
        selectedItems.addAll(items)
        notifyDataSetChanged()
    }

    // 666: ULTO item, 333: UDIR item, 444: alphabetical section header
    override fun getItemViewType(position: Int): Int {
        // An out-of-range position throws here. Any item that is neither ULTO nor UDIR is treated
        // as a section, and onBindViewHolder later casts it to UltraAlphabeticalSection.
        val item = addressbookItems[position]
        return when (item) {
            is UltraUltoAddressbookItem -> TypeLayoutAdapter.ULTO
            is UltraUdirAddressbookItem -> TypeLayoutAdapter.UDIR
            else -> TypeLayoutAdapter.SECTION
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // ULTO and UDIR rows share one layout and one holder class; only their bind methods
        // differ.
        return when (viewType) {
            TypeLayoutAdapter.ULTO, TypeLayoutAdapter.UDIR -> {
                ItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.device_addressbook_item, parent, false)
                )
            }

            else -> {
                SectionViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.section_item, parent, false)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return addressbookItems.size
    }

    /**
     * Returns null for a position at or past the end. For example, with 5 items, position 5 gives
     * null. A negative position is not checked and throws.
     */
    fun getItemByPosition(position: Int): UltraResourceList? {
        if (position >= addressbookItems.size) return null
        return addressbookItems[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This switches on the holder's view type, which comes from getItemViewType for the same
        // position. The item casts below hold only while the list and the layout types match.
        when (holder.itemViewType) {
            TypeLayoutAdapter.ULTO -> {
                (holder as ItemViewHolder).bindUltoItem(addressbookItems[position] as UltraUltoAddressbookItem, sorting, selectedItems.contains(addressbookItems[position]))
            }

            TypeLayoutAdapter.UDIR -> {
                (holder as ItemViewHolder).bindUdirItem(addressbookItems[position] as UltraUdirAddressbookItem, sorting, selectedItems.contains(addressbookItems[position]))
            }

            else -> {
                (holder as SectionViewHolder).bindItem(addressbookItems[position] as UltraAlphabeticalSection)
            }
        }
    }

    /**
     * An empty message hides both the label and the value, so a row shows only the fields that are
     * filled in. For example, an empty description also hides its title. A null view is skipped.
     */
    private fun initField(title: TextView?, value: TextView?, message: String) {
        value?.text = message

        if (message.isNotEmpty()) {
            value?.visible()
            title?.visible()
        } else {
            value?.gone()
            title?.gone()
        }
    }

    /**
     * Selection wins over error. A selected row that has an error still gets the dark box, and the
     * error box appears only on unselected rows.
     */
    private fun setBackground(context: Context, container: ConstraintLayout?, error: Boolean, selected: Boolean) {
        container?.background = if (selected) {
            ContextCompat.getDrawable(context, R.drawable.box_dark_rounded)
        } else if (error) {
            ContextCompat.getDrawable(context, R.drawable.box_rounded_error)
        } else {
            ContextCompat.getDrawable(context, R.drawable.box_rounded)
        }
    }

    /**
     * ADD and EDIT share the edit icon but show different texts. SYNC gives no pair, so both the
     * status text and the icon are hidden.
     */
    private fun setStatus(resources: Resources, status: UltraRowStatus, message: TextView, icon: ImageView) {
        val statusDetails = when (status) {
            UltraRowStatus.EDIT -> Pair(resources.getString(R.string.addressbook_status_modified), R.drawable.ic_edit)
            UltraRowStatus.DELETE -> Pair(resources.getString(R.string.addressbook_status_deleted), R.drawable.ic_trash)
            UltraRowStatus.ADD -> Pair(resources.getString(R.string.addressbook_status_added), R.drawable.ic_edit)
            UltraRowStatus.SYNC -> null
        }

        statusDetails?.let {
            message.visible()
            message.text = statusDetails.first
            icon.visible()
            icon.setImageResource(statusDetails.second)
        } ?: run {
            message.gone()
            icon.gone()
        }
    }

    // The icon is shown only for items that are not visible
    private fun setVisibility(visibility: ImageView?, isVisible: Boolean) {
        visibility?.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    // The icon is shown only for items that are not editable
    private fun setEditable(editable: ImageView?, isEditable: Boolean) {
        editable?.visibility = if (isEditable) View.GONE else View.VISIBLE
    }

    /**
     * An inner class, so the binding code can reach the adapter's callbacks and helper methods.
     * Each view is looked up once, when the holder is created, and reused on every rebind.
     */
    inner class ItemViewHolder(private val view: View): RecyclerView.ViewHolder(view) {
        val callAddressTitle = view.findViewById<TextView>(R.id.callAddressTitle)
        val firstNameTitle = view.findViewById<TextView>(R.id.firstNameTitle)
        val secondNameTitle = view.findViewById<TextView>(R.id.secondNameTitle)
        val descriptionTitle = view.findViewById<TextView>(R.id.descriptionTitle)
        val accessCodeTitle = view.findViewById<TextView>(R.id.accessCodeTitle)
        val rfidCodeTitle = view.findViewById<TextView>(R.id.rfidCodeTitle)
        val rootContainer = view.findViewById<ConstraintLayout>(R.id.rootContainer)
        val itemContainer = view.findViewById<ConstraintLayout>(R.id.itemContainer)
        val itemReorder = view.findViewById<LinearLayout>(R.id.itemReorder)
        val callAddressValue = view.findViewById<TextView>(R.id.callAddressValue)
        val firstNameValue = view.findViewById<TextView>(R.id.firstNameValue)
        val secondNameValue = view.findViewById<TextView>(R.id.secondNameValue)
        val descriptionValue = view.findViewById<TextView>(R.id.descriptionValue)
        val accessCodeValue = view.findViewById<TextView>(R.id.accessCodeValue)
        val rfidCodeValue = view.findViewById<TextView>(R.id.rfidCodeValue)
        val visibility = view.findViewById<ImageView>(R.id.itemVisibility)
        val editable = view.findViewById<ImageView>(R.id.itemEditable)
        val status = view.findViewById<TextView>(R.id.status)
        val statusIcon = view.findViewById<ImageView>(R.id.statusIcon)

        @SuppressLint("ClickableViewAccessibility")
        fun bindUltoItem(row: UltraUltoAddressbookItem, sorting: UltraAddressbookSorting, isSelected: Boolean) {
            // A nonzero sbcAddress is shown as the call address. Zero falls back to
            // logicalAddress. For example, sbcAddress 1205 shows "1205", while 0 shows the logical
            // address.
            initField(callAddressTitle, callAddressValue, row.sbcAddress.takeIf { it != 0L }?.toString() ?: row.logicalAddress)
            initField(firstNameTitle, firstNameValue, row.name)
            initField(secondNameTitle, secondNameValue, row.secondName)
            initField(descriptionTitle, descriptionValue, row.description)
            initField(accessCodeTitle, accessCodeValue, row.password)
            initField(rfidCodeTitle, rfidCodeValue, row.rfidCode)
            setVisibility(visibility, row.visible)
            setEditable(editable, row.isEditable)
            setStatus(view.resources, row.status, status, statusIcon)
            setBackground(view.context, rootContainer, row.error, isSelected)

            // Click and long-click listeners are attached only for editable rows; for others this
            // bind removes itemContainer's listeners.
            if (row.isEditable) {
                // The lambda captures this row. Rebinding a recycled view replaces the listener,
                // so taps report the row now shown rather than an earlier one.
                itemContainer.setSafeOnClickListener {
                    onItemClick?.invoke(row)
                }
                itemContainer.setOnLongClickListener {
                    onItemLongClick?.invoke(row)
                    true
                }
            } else {
                itemContainer.setOnClickListener(null)
                itemContainer.setOnLongClickListener(null)
                itemContainer.isClickable = false
                itemContainer.isLongClickable = false
            }

            // Sorting is fixed for the adapter, so every item row in one adapter either gets the
            // handle and listener or keeps the layout's default handle state.
            if (sorting != UltraAddressbookSorting.ALPHABETICAL) {
                itemReorder.visible()
                // Returning true makes the handle consume the whole gesture. Only press and
                // release reach onDragging, together with this holder, so the owner can start or
                // stop a drag on it.
                itemReorder.setOnTouchListener { _, event ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            onDragging?.invoke(this, true)
                        }

                        MotionEvent.ACTION_UP -> {
                            onDragging?.invoke(this, false)
                        }
                    }
                    true
                }
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        fun bindUdirItem(row: UltraUdirAddressbookItem, sorting: UltraAddressbookSorting, isSelected: Boolean) {
            // UDIR rows use callCode as the call address and accessCode as the access code. They
            // have no RFID value, so the empty string hides the RFID field.
            initField(callAddressTitle, callAddressValue, row.callCode)
            initField(firstNameTitle, firstNameValue, row.name)
            initField(secondNameTitle, secondNameValue, row.secondName)
            initField(descriptionTitle, descriptionValue, row.description)
            initField(accessCodeTitle, accessCodeValue, row.accessCode)
            initField(rfidCodeTitle, rfidCodeValue, "")
            setVisibility(visibility, row.visible)
            setEditable(editable, row.isEditable)
            setStatus(view.resources, row.status, status, statusIcon)
            setBackground(view.context, rootContainer, row.error, isSelected)

            // Same listener rules as the ULTO rows: editable rows forward clicks with this row,
            // and other rows have their listeners and clickability removed.
            if (row.isEditable) {
                itemContainer.setSafeOnClickListener {
                    onItemClick?.invoke(row)
                }
                itemContainer.setOnLongClickListener {
                    onItemLongClick?.invoke(row)
                    true
                }
            } else {
                itemContainer.setOnClickListener(null)
                itemContainer.setOnLongClickListener(null)
                itemContainer.isClickable = false
                itemContainer.isLongClickable = false
            }

            // Same drag-handle rule as the ULTO rows, driven by the adapter's fixed sorting.
            if (sorting != UltraAddressbookSorting.ALPHABETICAL) {
                itemReorder.visible()
                itemReorder.setOnTouchListener { _, event ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            onDragging?.invoke(this, true)
                        }

                        MotionEvent.ACTION_UP -> {
                            onDragging?.invoke(this, false)
                        }
                    }
                    true
                }
            }
        }
    }

    /**
     * A section header shows only its name.
     */
    inner class SectionViewHolder(private val view: View): RecyclerView.ViewHolder(view) {
        val title = view.findViewById<TextView>(R.id.sectionTitle)

        fun bindItem(section: UltraAlphabeticalSection) {
            title.text = section.name
        }
    }

    /**
     * The position indexes the list directly, so it must be in range. Header rows and device rows
     * both supply a name through UltraResourceList.
     */
    override fun getSectionName(position: Int): String {
        return when (sorting) {
            // Only ALPHABETICAL sorting labels the fast-scroll bubble, with the first character of the
            // name upper-cased in the default locale: "anna" gives "A". Every other sorting, and an
            // empty name, returns an empty label.
            UltraAddressbookSorting.ALPHABETICAL -> addressbookItems[position].name.firstOrNull()?.toString()?.uppercase(Locale.getDefault()) ?: ""
            else -> ""
        }
    }
}
