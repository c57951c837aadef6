package com.bratetix.mycomelit.logic.csv

import android.text.TextUtils
import com.bratetix.logging.Log
import java.text.SimpleDateFormat
import java.util.Date

private const val TAG = "CsvManager"

internal fun String.toDateString(): String {
    val appSdf = SimpleDateFormat(APP_DATE_FORMAT)
    // VipManager format is tried before the app format. A string matching neither yields
    // DEFAULT_DATE, and each failed attempt logs an error.
    return (this.parseVipManagerDate()?.let(appSdf::format)
        ?: this.parseAppDate()?.let(appSdf::format)
        ?: run { DEFAULT_DATE }
            )
}

fun String.parseVipManagerDate(): Date? {
    return try {
        SimpleDateFormat(VIPMANAGER_DATE_FORMAT).parse(this)
    } catch (e: Exception) {
        Log.e(TAG, "Not a VipManager date")
        null
    }
}

fun String.parseAppDate(): Date? {
    return try {
        SimpleDateFormat(APP_DATE_FORMAT).parse(this)
    } catch (e: Exception) {
        Log.e(TAG, "Not an App date")
        null
    }
}

internal fun String.toDateAndTimeString(): String {
    val appSdf = SimpleDateFormat(APP_DATE_AND_TIME_FORMAT)
    // Only VipManager-format input is converted here. Any parse failure returns
    // DEFAULT_START_HOUR_VALIDITY.
    return try {
        val fromVipSdf = SimpleDateFormat(VIPMANAGER_DATE_AND_TIME_FORMAT)
        appSdf.format(fromVipSdf.parse(this))
    } catch (e: Exception) {
        Log.e(TAG, "Not a VipManager date")
        DEFAULT_START_HOUR_VALIDITY
    }
}

internal fun String?.toSafeLong(): Long {
    // Null, empty, signed or non-digit input gives 0.
    val id: Long = if (!isNullOrEmpty() && TextUtils.isDigitsOnly(this)) {
        this.toLong()
    } else {
        0
    }
    return id
}
