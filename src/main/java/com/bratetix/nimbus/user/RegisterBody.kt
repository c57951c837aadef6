/*
 * Holds the serializable registration payload: a provider type, its provider data and an optional
 * user profile.
 */
package com.bratetix.nimbus.user

import com.bratetix.nimbus.ProviderData
import com.bratetix.nimbus.ProviderType
import kotlinx.serialization.Serializable

/**
 * userProfile defaults to null, so callers and decoded input may leave it out.
 */
@Serializable
data class RegisterBody(
    internal val provider: ProviderType,
    internal val providerData: ProviderData,
    internal val userProfile: UserProfile? = null
)
