/*
 * Unlink POST request envelope whose body defaults to a one-datum payload.
 */
package com.bratetix.bluetooth_ultra.model.unlink

import com.bratetix.bluetooth_ultra.model.LCApiRequest

data class PostUnlinkRequest(
	var body: PostUnlinkRequestBody = PostUnlinkRequestBody()
) : LCApiRequest()
