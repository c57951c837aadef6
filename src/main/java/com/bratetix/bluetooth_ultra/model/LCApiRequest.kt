package com.bratetix.bluetooth_ultra.model

/**
 * LCApiRequest
 *
 * Abstract class representation of a request to LCI via DPCP proxy
 *
 * @property ruid the device id of the transaction
 * @property ver the version of the JSON structure
 * @property svc the service attribute of the JSON structure
 */
abstract class LCApiRequest {
    /**
     * Defaults equal SERVICE_DPCP, VERSION and RUID in LCApi.kt, which are private there.
     */
    var ruid: Long = 0L
    var ver: Int = 1
    var svc: String = "svc/dpcp"
}
