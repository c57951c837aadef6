/*
 * Holds the fine and coarse location permission names in one list.
 */
package com.bratetix.mycomelit.ui.permission

import android.Manifest

val LOCALTION_PERMISSIONS = listOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)
