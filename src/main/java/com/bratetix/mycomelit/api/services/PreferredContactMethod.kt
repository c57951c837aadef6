/*
 * Source-only annotation that is discarded after compilation; its companion holds the single
 * constant EMAIL.
 */
package com.bratetix.mycomelit.api.services

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
annotation class PreferredContactMethod {
    companion object {
        const val EMAIL = "EMAIL"
    }
}
