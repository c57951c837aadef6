/*
 * Wraps one Int that Gson reads and writes under the JSON key "0", defaulting to zero.
 */
package com.bratetix.bluetooth_ultra.model.initialize

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PostCertInitializedResponseVal(@SerializedName("0") var val0: Int = 0)
