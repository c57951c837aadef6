/*
 * Top-level response holding a version, ruid, an error object and the body.
 */
package com.bratetix.bluetooth_ultra.model.id32

data class GetTargetId32Response (
    var ver: Int,
    var ruid: Int,
    var err: GetTargetId32ResponseErr,
    var body: GetTargetId32ResponseBody
)
