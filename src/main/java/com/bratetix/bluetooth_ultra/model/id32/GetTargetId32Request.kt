/*
 * Request wrapper whose default body asks for the ITM_ID32 item.
 */
package com.bratetix.bluetooth_ultra.model.id32

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class GetTargetId32Request (
    var body: GetTargetId32RequestBody = GetTargetId32RequestBody()
) : LCApiRequest()
