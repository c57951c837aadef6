/*
 * Kinds of app notification, each carrying a fixed string id such as safe_notification.
 */
package com.bratetix.mycomelit.logic.notifications

enum class NotificationType(val id: String) {
    Download("download_notification"),
    News("news_notification"),
    ForcedVersionUpdate("update_notification"),
    Safe("safe_notification"),
    Hub("hub_notification"),
    Fire("fire_notification"),
}
