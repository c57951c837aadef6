/*
 * Three permission outcomes for push notifications: denied, authorized or partial.
 */
package com.bratetix.extensions.notifications

enum class PushNotificationState {
    DENIED,
    AUTHORIZED,
    PARTIAL
}
