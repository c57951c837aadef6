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
class UserRepositoryGetProfileGet1(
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
            // getString falls back to "" for an absent key, so the parser, not the safe call,
            // handles that case.
            storage._sharedPrefs.getString(k, "")?.let {
                // A stored JSON null produces null here, the same result as a failed parse.
                storage.moshi.adapter(MyProfileData::class.java).fromJson(it)
            }
        } catch (e: IOException) {
            // JsonDataException from a structural mismatch is not an IOException and is not
            // swallowed.
            null
        }
    }

}
