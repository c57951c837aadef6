/*
 * Lists the column names that a rows request asks for.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

data class UltoGetRowsRequestRule(
    var item: List<String> = listOf(
        "logicalAddress",
        "name",
        "password",
        "rfidCode",
        "visible",
        "mapsImage",
        "relayId",
        "remoteServer",
        "logo",
        "sbcAddress",
        "topAddress",
        "indirectAddress",
        "secondName",
        "description",
        "position"
    )
)
