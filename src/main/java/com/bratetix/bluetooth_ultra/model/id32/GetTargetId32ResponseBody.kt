/*
 * Response body holding the action, the returned data entries and the numeric error code errc.
 */
package com.bratetix.bluetooth_ultra.model.id32

data class GetTargetId32ResponseBody (
    var actn: String,
    var data: List<GetTargetId32ResponseDatum>,
    var errc: Long
)
