package com.bratetix.mycomelit.logic.user.repository

import com.bratetix.extensions.storage.KVStorage
import com.bratetix.mycomelit.api.services.MyProfileData
import java.io.IOException

/**
 * Retrieves a stored value from the key-value storage for the given [k].
 *
 * This lambda attempts to get the stored value as a [String] from the underlying
 * SharedPreferences using the provided key. If a value exists, it then uses the storage's
 * Moshi instance to parse the JSON string into a [MyProfileData].
 *
 * If the parsing fails due to an [IOException], the lambda catches the exception and returns `null`.
 *
 * @param k The key under which the value is stored.
 * @return The deserialized [MyProfileData], or `null` if the value does not exist or
 * parsing fails.
 */
class UserRepositorySpecialStateFlow4(
    /**
     * The [KVStorage] holding the preferences and the Moshi instance.
     */
    private val storage: KVStorage,
    /**
     * The key used to store the value.
     */
    private val k: String
) : () -> Any?
{

override fun invoke(): Any? {
        return try {
            // For an absent key getString returns "", so fromJson is reached rather than skipped.
            storage._sharedPrefs.getString(k, "")?.let {
                // A non-string preference under k causes ClassCastException in getString, outside
                // the handled case.
                storage.moshi.adapter(MyProfileData::class.java).fromJson(it)
            }
        } catch (e: IOException) {
            // Only IOException yields null here; JsonDataException for a mismatched shape
            // propagates.
            null
        }
    }

}
