/*
 * One unlink data entry: code ITM_UNLINK plus its value object, sent under the JSON key "val".
 */
package com.bratetix.bluetooth_ultra.model.unlink

import com.bratetix.bluetooth_ultra.model.ITM_UNLINK
import com.google.gson.annotations.SerializedName

data class PostUnlinkRequestDatum(
	var ko: Int = ITM_UNLINK,
	@SerializedName("val")
	var datumVal: PostUnlinkRequestVal = PostUnlinkRequestVal()
)
