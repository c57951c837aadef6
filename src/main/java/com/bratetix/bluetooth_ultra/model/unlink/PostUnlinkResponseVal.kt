/*
 * Reply value whose JSON key "0" maps to val0, defaulting to 0.
 */
package com.bratetix.bluetooth_ultra.model.unlink

import com.google.gson.annotations.SerializedName

data class PostUnlinkResponseVal(
	@SerializedName("0")
	var val0: Int = 0
)
