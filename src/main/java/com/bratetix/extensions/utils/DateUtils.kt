package com.bratetix.extensions.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /**
     * Parses an RFC 1123 date as sent in HTTP headers, e.g. "Tue, 15 Nov 1994 08:12:31 GMT".
     */
    @Throws(ParseException::class)
    fun parseHttpDate(value: String): Date? {
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.parse(value)
    }
}
