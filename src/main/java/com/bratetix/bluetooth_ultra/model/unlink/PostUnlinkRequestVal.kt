/*
 * Unlink datum value; Gson maps val0 to the JSON key "0".
 */
package com.bratetix.bluetooth_ultra.model.unlink

import com.google.gson.annotations.SerializedName

data class PostUnlinkRequestVal(
	@SerializedName("0")
	var val0: String = ""
)
