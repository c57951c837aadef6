/*
 * Holds the log tag that the download completion worker writes its messages under.
 */
package com.bratetix.mycomelit.logic.download

const val TAG = "DownloadCompleteWrk"
