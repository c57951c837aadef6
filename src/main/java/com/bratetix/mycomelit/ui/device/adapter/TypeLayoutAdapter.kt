/*
 * Distinct view-type ids returned by getItemViewType and matched in onCreateViewHolder.
 */
package com.bratetix.mycomelit.ui.device.adapter

object TypeLayoutAdapter {
    const val SITE = 111
    const val DEVICE = 112
    const val ADDRESSBOOK = 113
}
