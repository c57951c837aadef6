/*
 * Groups the accepted user-type strings as constants on an annotation that can mark types or
 * classes. Its SOURCE retention means the annotation is dropped at compile time, so nothing checks
 * these values at runtime.
 */
package com.bratetix.mycomelit.api.services

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE, AnnotationTarget.CLASS)
annotation class UserType {
    companion object {
        const val ARCHITECT = "ARCHITECT"
        const val BUILDING_MANAGER = "BUILDING_MANAGER"
        const val DESIGNER = "DESIGNER"
        const val DISTRIBUTOR = "DISTRIBUTOR"
        const val END_USER = "END_USER"
        const val INSTALLER = "INSTALLER"
        const val INTEGRATOR = "INTEGRATOR"
    }
}
