/*
 * Failure reasons for a stored blob: one value per exceeded limit, plus SERVER_ERROR, the body's
 * default.
 */
package com.bratetix.nimbus.log

enum class StoreBlobError {
    MINUTE_LIMIT_EXCEEDED,
    DAILY_LIMIT_EXCEEDED,
    WEEKLY_LIMIT_EXCEEDED,
    MONTHLY_LIMIT_EXCEEDED,
    MAXIMUM_LIMIT_EXCEEDED,
    SERVER_ERROR,
}
