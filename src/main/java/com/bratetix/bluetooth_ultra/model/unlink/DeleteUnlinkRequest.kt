/*
 * Delete-unlink request extending LCApiRequest, whose body defaults to a new
 * DeleteUnlinkRequestBody.
 */
package com.bratetix.bluetooth_ultra.model.unlink

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class DeleteUnlinkRequest(
    var body: DeleteUnlinkRequestBody = DeleteUnlinkRequestBody()
) : LCApiRequest() {

}
