/*
 * Exposes a static documentIcon binding attribute that sets an ImageView's image from a download
 * record's icon class name. It does nothing when either argument is null.
 */
package com.bratetix.mycomelit.ui.download.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bratetix.database.model.MyDownload

object DocumentIconBindingAdapter {
    @JvmStatic
    @BindingAdapter("documentIcon")
    fun setDocumentIcon(imageView: ImageView?, document: MyDownload?) {
        if (document != null && imageView != null) {
            val icon = DocumentIcon.values().associateBy { it.className }[document.iconClassName]
            // Unknown icon classes clear the image
            imageView.setImageResource(icon?.resId ?: 0)
        }
    }
}
