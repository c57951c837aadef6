/*
 * Names the row to request; the default key is nameDirMode.
 */
package com.bratetix.bluetooth_ultra.model.dirmode

data class GetRowsRequestDatum(
    var ko: String = "nameDirMode",
)
