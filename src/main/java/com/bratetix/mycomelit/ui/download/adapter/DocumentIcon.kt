/*
 * Maps each icon class-name string, as carried by a download record, to a drawable resource. The
 * binding adapter looks entries up by className. The text-file and zip entries point to the same
 * zip drawable, so both kinds show one icon.
 */
package com.bratetix.mycomelit.ui.download.adapter

import com.bratetix.mycomelit.R

enum class DocumentIcon(val className: String, val resId: Int) {
    KEY_FILE_TXT("icon-file-text-o", R.drawable.downloads_zip),
    KEY_FILE_ZIP("icon-file-zip-o", R.drawable.downloads_zip),
    KEY_CERTIFICATION("icon-certification", R.drawable.downloads_certification),
    KEY_DATASHEET("icon-datasheet", R.drawable.downloads_datasheet),
    KEY_MANUAL("icon-manual", R.drawable.downloads_manual),
    KEY_CATALOGUE("icon-catalogue", R.drawable.downloads_catalogue),
    KEY_VIDEO("icon-video", R.drawable.downloads_video),
    KEY_CLONE("icon-clone", R.drawable.downloads_dop),
    KEY_TH_LIST("icon-th-list", R.drawable.downloads_other),
    KEY_EXCLAMATION("icon-exclamation", R.drawable.downloads_warning),
    KEY_SYNOPTIC_SCHEME("icon-synoptic-scheme", R.drawable.downloads_synoptic_scheme),
    KEY_ELECTRICAL_DIAGRAM("icon-electrical-diagram", R.drawable.downloads_electrical_diagram),
    KEY_FIRMWARE("icon-firmware", R.drawable.downloads_firmware),
    KEY_SOFTWARE("icon-software", R.drawable.downloads_software)
}
