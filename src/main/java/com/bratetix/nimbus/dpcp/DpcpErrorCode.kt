/*
 * Maps the numeric error codes returned by DPCP devices to named constants. The enum is serialized
 * through DpcpErrorCodeSerializer, so JSON holds the bare number rather than the constant name.
 */
package com.bratetix.nimbus.dpcp

import kotlinx.serialization.Serializable

@Serializable(with = DpcpErrorCodeSerializer::class)
enum class DpcpErrorCode(val code: Int) {
    NO_ERROR(0),
    GENERIC_ERROR(1),
    TYPE_MISMATCH(2),
    WRONG_ACTION(3),
    WRONG_INDEX(4),
    PERMISSION_DENIED(5),
    WRITE_FAIL(6),
    LOGIN_FAIL(7),
    FILE_NOT_PRESENT(8),
    CFG_LOCKED(9),
    WRONG_PARAM(10),
    MISSING_SEGMENT(11),
    WRONG_UUID(12),
    WRONG_SSID(13),
    /**
     * From here the codes jump to the 1_000_000_000 range. The largest, 2_000_000_001, still fits
     * in a signed Int (max 2_147_483_647), so code can stay an Int.
     */
    ACTION_NEEDS_CODE(1_000_000_001),
    ARM_BLOCKED(1_000_000_002),
    ACTION_BLOCKED_L2(1_000_000_003),
    ACTION_BLOCKED_L3(1_000_000_004),
    TOTAL_ARM_BLOCKED(1_000_000_005),
    P1_ARM_BLOCKED(1_000_000_006),
    P2_ARM_BLOCKED(1_000_000_007),
    USER_UNKNOWN(1_000_000_008),
    INSTALLER_NOT_AUT(1_000_000_009),
    USER_NOT_AUT(1_000_000_010),
    USER_NOT_AUT_ARM(1_000_000_011),
    USER_NOT_AUT_DISARM(1_000_000_012),
    USER_NOT_AUT_SINGLE_ARM(1_000_000_013),
    USER_NOT_AUT_FORCED_ARM(1_000_000_014),
    USER_NOT_AUT_DEV(1_000_000_015),
    USER_NOT_AUT_AREA(1_000_000_016),
    USER_TIMER_OFF(1_000_000_017),
    USER_ACT_OVERFLOW(1_000_000_018),
    EASTER_EGG(1_000_000_019),
    KEY_NOT_VALID(1_000_000_020),
    ACTION_UNKNOWN(1_000_000_021),
    DEVICE_UNKNOWN(1_000_000_022),
    ABSENT_OUT(1_000_000_023),
    ABSENT_ZONE(1_000_000_024),
    ZONE_CANNOT_BE_EXCLUDED(1_000_000_025),
    ZONE_CANNOT_BE_ISOLATED(1_000_000_026),
    DEVICE_ERROR(1_000_000_027),
    TECH_PROG(1_000_000_028),
    UPGRADE_ERR(1_000_000_029),
    AREAS_ARMED_ERR(1_000_000_030),
    QUEUE_FULL(1_000_000_031),
    BLOCKED_DEVICE(1_000_000_032),
    UNKNOWN_COMMAND(1_000_000_033),
    ALARM_ON_GOING(1_000_000_034),
    REGISTRATION_BUSY(1_000_000_101),
    USER_UNAUTHORIZED(1_000_000_102),
    INVALID_FORMAT(1_000_000_103),
    MEMORY_ALLOC(1_000_000_104),
    CMD_NOT_VALID(1_000_000_105),
    PSW_GEN_ERROR(1_000_000_106),
    CLOUD_NOT_READY(1_000_000_107),
    PLN_ADD_ERR(1_000_000_108),
    PLN_DEL_ERR(1_000_000_109),
    PLN_DEL_EXC(1_000_000_110),
    CLOUD_REJECT(1_000_000_111),
    ACK_TIMEOUT(1_000_000_112),
    UUID_WRONG(1_000_000_113),
    ROLES_NOT_MATCHING(1_000_000_114),
    DEVICE_BUSY(2_000_000_001);

    companion object {
        /**
         * Runs a linear search over entries and returns the first entry whose code matches. Any
         * unlisted number falls back to GENERIC_ERROR, so 14 and -1 both give GENERIC_ERROR.
         * Callers therefore cannot tell an unknown code from a real code 1.
         */
        internal fun fromInt(code: Int) = entries.find { it.code == code } ?: GENERIC_ERROR
    }
}
