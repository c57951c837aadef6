/*
 * Sealed type whose one case carries document URIs and a toolbar-reset flag.
 */
package com.bratetix.mycomelit.ui.download

import android.net.Uri

sealed class ShareDocument {
    data class Share(val resetToolbar: Boolean, val documents: ArrayList<Uri>): ShareDocument()
}
