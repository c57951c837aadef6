/*
 * Models the top-level unlink reply, with version, ruid, an error object and a body.
 */
package com.bratetix.bluetooth_ultra.model.unlink

data class GetUnlinkResponse(var ver: Int, var ruid: Int, var err: GetUnlinkResponseErr, var body: GetUnlinkResponseBody)
