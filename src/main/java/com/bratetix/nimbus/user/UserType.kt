/*
 * A fixed set of user categories, whose declaration order sets their ordinal values.
 */
package com.bratetix.nimbus.user

enum class UserType {
    INSTALLER,
    DISTRIBUTOR,
    DESIGNER,
    BUILDING_MANAGER,
    EXCELLENCE_PARTNER,
    END_USER,
    ARCHITECT,
    SYSTEM_INTEGRATOR
}
