/*
 * Lists RFID key colour values, including combined gray variants and two non-colour states.
 */
package com.bratetix.nimbus.dpcp.realtime

public enum class RfidKeyColor {
    GRAY,
    BLUE,
    YELLOW,
    ORANGE,
    RED,
    GREEN,
    GRAY_BLUE,
    GRAY_YELLOW,
    GRAY_ORANGE,
    GRAY_RED,
    GRAY_GREEN,
    NOT_VALID,
    NOT_RECOGNIZED,
}
