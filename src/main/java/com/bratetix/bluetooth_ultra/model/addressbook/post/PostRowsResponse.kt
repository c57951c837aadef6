/*
 * Reply to a rows post, split into header values, error and body.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.post

data class PostRowsResponse(
    var ver : Int,
    var ruid : Int,
    var err: PostRowsResponseErr,
    var body: PostRowsResponseBody
)
