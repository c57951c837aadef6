/*
 * Converts an API site address into an UltraAddress by copying addressLine1, addressLine2, city,
 * country, zipCode, latitude and longitude across unchanged.
 */
@file:JvmName("SyncRepositoryKt")

package com.bratetix.mycomelit.ui.sync

import com.bratetix.database_ultra.model.UltraAddress
import com.bratetix.mycomelit.api.services.SiteResponseAddress

private const val TAG = "SyncRepository"
fun SiteResponseAddress.toAddress() = UltraAddress(
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        city = city,
        country = country,
        zipCode = zipCode,
        latitude = latitude,
        longitude = longitude
    )
