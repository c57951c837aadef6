/*
 * Holds a file-private string constant tag for the download section.
 */
package com.bratetix.mycomelit.ui.download

private const val FIREBASE_TAG = "section_my_download"
