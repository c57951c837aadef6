/*
 * Binds one user-type row: it sets the background for the selected or unselected state, sets the
 * label text, and adds a click handler that reports the label to the adapter's listener.
 */
package com.bratetix.mycomelit.ui.profile.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.mycomelit.R

class UserTypeViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun bindItems(
        element: String,
        isSelected: Boolean,
        listener: UserTypeAdapter.OnItemSelectedListener
    ) {
        val layout = itemView.findViewById<LinearLayout>(R.id.row)
        val textView = itemView.findViewById<TextView>(R.id.name)

        // The color is set in both branches because holders are reused. Without the else, a
        // recycled row would keep the selected color.
        if (isSelected) {
            layout.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.container
                )
            )
        } else {
            layout.setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.background
                )
            )
        }

        textView.text = element

        // The listener is replaced on every bind, so a click always reports the label currently
        // shown.
        layout.setOnClickListener { listener.onItemSelected(element) }

    }
}
