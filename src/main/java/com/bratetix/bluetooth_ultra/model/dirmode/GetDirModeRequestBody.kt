package com.bratetix.bluetooth_ultra.model.dirmode

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

/**
 * Defaults build a GET for the single key nameDirMode; ruid, uuid and ssid are overwritten by
 * createGetDirModeBleRequest.
 */
data class GetDirModeRequestBody(

    /**
     * Action to be tested:
     * GET -> read data
     * SET -> write data
     */
    override var actn: String = "GET",

    /**
     * The same identifier we have in our "ruid" header
     */
    override var ruid: Long = 0,

    /**
     * the same identifier we have in our "uuid" header
     */
    override var uuid: String = "",

    /**
     * ssid is the login ID returned by device
     * after a successful login
     */
    override var ssid: String = "0",

    var data: List<GetRowsRequestDatum> = listOf(GetRowsRequestDatum(ko = "nameDirMode"))

) : LCApiBodyRequest
