/*
 * Describes one address-book row that Gson turns into JSON. The keys are the numeric strings "0"
 * through "20" plus "400", not the Kotlin property names. Non-null properties without defaults
 * must be passed in by the caller. The nullable ones default to null when omitted.
 */
package com.bratetix.bluetooth_ultra.model.addressbook.post

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property leaves the JSON unchanged, but editing a SerializedName value changes the
 * key written and read. Two properties given the same SerializedName value would make Gson fail on
 * this class.
 */
data class UdirPostRowsRequestVal(
    @SerializedName("0")
    val firstName: String,

    @SerializedName("1")
    val secondName: String,

    @SerializedName("2")
    val callCode: String,

    @SerializedName("3")
    val alias: String? = null,

    @SerializedName("4")
    val macAddress: String? = null,

    @SerializedName("5")
    val visible: Boolean,

    @SerializedName("6")
    val isPro: Boolean,

    @SerializedName("7")
    val build: Long? = null,

    @SerializedName("8")
    val callType: Long,

    @SerializedName("9")
    val accessCode: String,

    @SerializedName("10")
    val validity: Long? = null,

    @SerializedName("11")
    val numberOfAccess: Long? = null,

    @SerializedName("12")
    val startValidity: String? = null,

    @SerializedName("13")
    val endValidity: String? = null,

    @SerializedName("14")
    val enableTimeSlot: Boolean,

    @SerializedName("15")
    val startHourValidity: String? = null,

    @SerializedName("16")
    val endHourValidity: String? = null,

    @SerializedName("17")
    val enableTimeSlot2: Boolean,

    @SerializedName("18")
    val startHourValidity2: String? = null,

    @SerializedName("19")
    val endHourValidity2: String? = null,

    @SerializedName("20")
    val bitwiseDayValidity: Long,

    @SerializedName("400")
    val uuid: Long
)
