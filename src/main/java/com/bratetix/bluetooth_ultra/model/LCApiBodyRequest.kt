package com.bratetix.bluetooth_ultra.model

/**
 * LCApiBodyRequest
 *
 * Interface representing the body structure of [com.bratetix.bluetooth_ultra.model.LCApiRequest]'s data property
 */
interface LCApiBodyRequest {

    /**
     * actn
     *
     * Property representing the data field endpoint composition
     */
    var actn: String

    /**
     * uuid
     *
     * Property representing the POST type action : 'create' or 'modify' or 'delete'
     */
    var uuid: String

    /**
     * ruid
     *
     * Property representing the transaction ID created randomly
     */
    var ruid: Long

    /**
     * ssid
     *
     * Property representing the device hex Serial Number
     */
    var ssid: String
}
