/*
 * Defines one address book entry as a Room table row. Its columns fall into four groups: ownership
 * (parent address book id, row status, key revision), contact identity (names, call code, alias,
 * MAC address, flags, build), access rules (call type, code, validity dates, access count, two
 * switchable hourly slots, a day bitmask) and resource bookkeeping (uuid, position, hash, error
 * flag).
 */
package com.bratetix.database_ultra.entity.addressbook

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * No tableName is given, so Room names the table after the class. The plain indices speed up
 * lookups by address book and by status. The three unique indices reject any insert or update that
 * repeats an existing call_code, alias or mac_address, unless the caller uses a conflict strategy
 * such as REPLACE, which deletes the clashing row first.
 */
@Entity(
    indices = [
        Index(value = ["addressbook_id"]),
        Index(value = ["status"]),
        Index(value = ["call_code"], unique = true),
        Index(value = ["alias"], unique = true),
        Index(value = ["mac_address"], unique = true),
    ]
)
/**
 * Leaving id at its default of 0 makes Room generate the key on insert, so a new entry is built
 * without an id and gets one from the database.
 */
data class UltraUdirAddressbookEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    /* comm */
    @ColumnInfo("addressbook_id")
    val addressbookId: Long,

    /* comm */
    @ColumnInfo("status")
    val status: UltraRowStatusEntity,

    /* comm */
    @ColumnInfo("key_revision")
    val kr: Long,

    /* addressbook */
    @ColumnInfo("first_name")
    val firstName: String,

    /* addressbook */
    @ColumnInfo("second_name")
    val secondName: String,

    /* addressbook */
    @ColumnInfo("call_code")
    val callCode: String,

    /* addressbook */
    @ColumnInfo("alias")
    val alias: String,

    /* addressbook */
    @ColumnInfo("mac_address")
    val macAddress: String = "00:00:00:00:00:00",

    /* addressbook */
    @ColumnInfo("visible")
    val visible: Boolean,

    /* addressbook */
    @ColumnInfo("is_pro")
    val isPro: Boolean,

    /* addressbook */
    @ColumnInfo("build")
    val build: Long,

    /* access */
    @ColumnInfo("call_type")
    val callType: Long,

    /* access */
    @ColumnInfo("access_code")
    val accessCode: String,

    /* access */
    @ColumnInfo("validity")
    val validity: Long,

    /* access */
    @ColumnInfo("number_of_access")
    val numberOfAccess: Long,

    /* access */
    @ColumnInfo("start_validity")
    val startValidity: String,

    /* access */
    @ColumnInfo("end_validity")
    val endValidity: String,

    /* access */
    @ColumnInfo("enable_time_slot_1")
    val enableTimeSlot1: Boolean,

    /* access */
    @ColumnInfo("start_hour_validity_1")
    val startHourValidity1: String,

    /* access */
    @ColumnInfo("end_hour_validity_1")
    val endHourValidity1: String,

    /* access */
    @ColumnInfo("enable_time_slot_2")
    val enableTimeSlot2: Boolean,

    /* access */
    @ColumnInfo("start_hour_validity_2")
    val startHourValidity2: String,

    /* access */
    @ColumnInfo("end_hour_validity_2")
    val endHourValidity2: String,

    /* access */
    @ColumnInfo("bitwise_day_validity")
    val bitwiseDayValidity: Long,

    /* resource */
    @ColumnInfo("uuid")
    val uuid: Long,

    @ColumnInfo("position")
    val position: Long,
    @ColumnInfo("hash")
    val hash: String,

    @ColumnInfo("error")
    val error: Boolean,
)
