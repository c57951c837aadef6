/*
 * Pairs a key code, ITM_INIT_STATUS by default, with a value object that Gson writes under the
 * JSON key "val".
 */
package com.bratetix.bluetooth_ultra.model.initialize

import androidx.annotation.Keep
import com.bratetix.bluetooth_ultra.model.ITM_INIT_STATUS
import com.google.gson.annotations.SerializedName

@Keep
data class PostCertInitializedRequestDatum(var ko: Int = ITM_INIT_STATUS, @SerializedName("val") var datumVal: PostCertInitializedResponseVal = PostCertInitializedResponseVal())
