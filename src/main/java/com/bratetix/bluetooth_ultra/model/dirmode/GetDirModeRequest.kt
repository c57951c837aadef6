/*
 * Wraps a request body that by default reads the nameDirMode row.
 */
package com.bratetix.bluetooth_ultra.model.dirmode

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class GetDirModeRequest(
    var body: GetDirModeRequestBody = GetDirModeRequestBody()
) : LCApiRequest()
