/*
 * Maps one row object, whose JSON keys are numeric strings, onto named Kotlin properties through
 * Gson's SerializedName annotations.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.get

import com.google.gson.annotations.SerializedName

/**
 * Keys run "0" through "20" and then jump to "400" for uuid. The defaults on macAddress and build
 * apply only when this constructor is called from Kotlin. Gson, finding no no-argument
 * constructor, builds instances without running it.
 */
data class UdirGetRowsResponseVal (
    @SerializedName("0")
    val firstName: String,

    @SerializedName("1")
    val secondName: String,

    @SerializedName("2")
    val callCode : String,

    @SerializedName("3")
    val alias : String,

    @SerializedName("4")
    val macAddress: String = "00:00:00:00:00:00",

    @SerializedName("5")
    val visible: Boolean,

    @SerializedName("6")
    val isPro: Boolean,

    @SerializedName("7")
    val build: Long = -1L,

    @SerializedName("8")
    val callType: Long,

    @SerializedName("9")
    val accessCode: String,

    @SerializedName("10")
    val validity: Long,

    @SerializedName("11")
    val numberOfAccess: Long,

    @SerializedName("12")
    val startValidity: String,

    @SerializedName("13")
    val endValidity: String,

    @SerializedName("14")
    val enableTimeSlot1: Boolean,

    @SerializedName("15")
    val startHourValidity1: String,

    @SerializedName("16")
    val endHourValidity1: String,

    @SerializedName("17")
    val enableTimeSlot2: Boolean,

    @SerializedName("18")
    val startHourValidity2: String,

    @SerializedName("19")
    val endHourValidity2: String,

    @SerializedName("20")
    val bitwiseDayValidity: Long,

    @SerializedName("400")
    val uuid: Long,
)
