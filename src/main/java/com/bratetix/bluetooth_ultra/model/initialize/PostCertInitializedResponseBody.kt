/*
 * Holds a response body's action, uuid and numeric error code errc.
 */
package com.bratetix.bluetooth_ultra.model.initialize

import androidx.annotation.Keep

@Keep
data class PostCertInitializedResponseBody(var actn: String, var uuid: String, var errc: Long)
