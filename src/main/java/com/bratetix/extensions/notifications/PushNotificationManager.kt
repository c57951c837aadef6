/*
 * Declares a class with no members or behaviour of its own.
 */
package com.bratetix.extensions.notifications

class PushNotificationManager
