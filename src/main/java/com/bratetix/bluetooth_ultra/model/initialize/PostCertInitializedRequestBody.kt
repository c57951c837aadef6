/*
 * Holds the body of an outgoing POST request whose defaults give a zero ruid, session "0" and one
 * default status datum.
 */
package com.bratetix.bluetooth_ultra.model.initialize

import androidx.annotation.Keep
import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

@Keep
data class PostCertInitializedRequestBody(
    override var actn: String = "POST",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<PostCertInitializedRequestDatum> = listOf(PostCertInitializedRequestDatum())
): LCApiBodyRequest
