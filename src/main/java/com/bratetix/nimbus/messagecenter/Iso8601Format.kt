/*
 * Formats a Date as ISO-8601 text in UTC, with milliseconds and a literal Z suffix.
 */
package com.bratetix.nimbus.messagecenter

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A new SimpleDateFormat is built on every call, because instances are not thread-safe; Locale.US
 * keeps the digits ASCII.
 */
internal fun toIso8601Format(date: Date): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
