/*
 * Body of an unlock request; defaults give action UNLK, ruid 0, empty uuid, session "0" and a
 * one-element data list.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.unlock

import com.bratetix.bluetooth_ultra.model.LCApiBodyRequest

data class UnlockRequestBody(
    override var actn: String = "UNLK",
    override var ruid: Long = 0,
    override var uuid: String = "",
    override var ssid: String = "0",
    val data: List<UnlockRequestDatum> = listOf(UnlockRequestDatum())
) : LCApiBodyRequest
