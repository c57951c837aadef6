/*
 * Delete-rows reply holding a version, a request id, an error part and a body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.delete

data class DeleteRowsResponse(var ver: Int,  var ruid: Int,  var err: DeleteRowsResponseErr,  var body: DeleteRowsResponseBody
)
