/*
 * Udir rows-post body; defaults are actn POST, ssid "0", ruid 0 and an empty uuid until the
 * builder fills them.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.post

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class UdirPostRowsRequestBody (
    override var actn: String = "POST",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    var data: List<UdirPostRowsRequestDatum> = mutableListOf()
) : LCApiBodyRequest
