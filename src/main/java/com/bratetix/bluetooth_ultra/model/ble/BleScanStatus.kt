/*
 * Status codes for a BLE scan, plus an IntDef annotation that limits annotated Int values to these
 * codes. The annotation is source-retained, so only lint checks it and nothing is kept at runtime.
 * The nested annotation has the same name as the outer class, so outside code reaches the
 * constants through both names.
 */
package com.bratetix.bluetooth_ultra.model.ble

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

class BleScanStatus {
    /**
     * Lint accepts only the values listed here, so a new constant must be added both to this list
     * and to the companion.
     */
    @IntDef(
        BleScanStatus.START,
        BleScanStatus.FAIL,
        BleScanStatus.READY,
        BleScanStatus.END,
        BleScanStatus.NOT_AVAILABLE,
        BleScanStatus.MISSING_SYSTEM_FEATURE,
        BleScanStatus.MISSING_PREMISSION,
        BleScanStatus.BLUETOOTH_OFF,
        BleScanStatus.SCAN_FAILED_ALREADY_IN_PROGRESS,
        BleScanStatus.SCAN_FAILED_UNABLE_TO_START,
        BleScanStatus.UNKNOWN
    )
    @Retention(
        AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
    annotation class BleScanStatus {
        companion object {
            const val START = 0
            const val FAIL = 1
            const val READY = 2
            const val END = 3
            const val NOT_AVAILABLE = 4
            /**
             * The negative codes are kept apart from the 0 to 4 range, with UNKNOWN as -1.
             */
            const val MISSING_SYSTEM_FEATURE = -100
            const val MISSING_PREMISSION = -101
            const val BLUETOOTH_OFF = -110
            const val SCAN_FAILED_ALREADY_IN_PROGRESS = -120
            const val SCAN_FAILED_UNABLE_TO_START = -121
            const val UNKNOWN = -1
        }
    }
}
