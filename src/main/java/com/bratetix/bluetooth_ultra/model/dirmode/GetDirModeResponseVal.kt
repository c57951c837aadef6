/*
 * Value of one returned row, filled by Gson; each JSON key must match its property name exactly,
 * since none is annotated.
 */
package com.bratetix.bluetooth_ultra.model.dirmode

data class GetDirModeResponseVal(

    var usersVipAddress	: String,
    var usersName	: String,
    var usersPassword	: String,
    var userskeyRfid	: String,
    var usersDirVisibleFlag	: Boolean,
    var usersImageMapId	: Long,
    var relayIdPassword	: Long,
    var usersRemoteServerId	: String,
    var usersImageButton: Long

)
