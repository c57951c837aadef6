/*
 * Callback through which the scanner dialog delivers a decoded code's text.
 */
package com.bratetix.mycomelit.ui.qrcode

interface OnQrCodeScannedListener {
    fun onQrCodeScanned(id32: String)
}
