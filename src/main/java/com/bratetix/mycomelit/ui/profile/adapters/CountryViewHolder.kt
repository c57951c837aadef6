/*
 * Fills one country row with three things: a background color that shows whether it is selected, a
 * flag text that the helper looks up from the displayed country name, and a click handler that
 * reports that name to the adapter's listener.
 */
package com.bratetix.mycomelit.ui.profile.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratetix.mycomelit.R
import com.bratetix.mycomelit.utils.UserProfileHelper

class CountryViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun bindItems(
        element: String,
        isSelected: Boolean,
        listener: CountryAdapter.OnItemSelectedListener,
        userProfileHelper: UserProfileHelper
    ) {
        val layout = itemView.findViewById<LinearLayout>(R.id.row)
        val flag = itemView.findViewById<TextView>(R.id.flag)
        val textView = itemView.findViewById<TextView>(R.id.name)

        // Both branches set a color because holders are recycled. Without the else, a reused row
        // would keep the highlight.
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

        flag.text = userProfileHelper.getCountryFlagByDisplayCountry(element)
        textView.text = element

        // Each bind replaces the previous click listener, so a recycled row reports its current
        // country.
        layout.setOnClickListener { listener.onItemSelected(element) }
    }
}
