package com.bratetix.mycomelit.logic.user.repository

import com.bratetix.extensions.storage.KVStorage
import com.bratetix.mycomelit.logic.user.model.User
import java.io.IOException

/**
 * Retrieves a stored value from the key-value storage for the given [k].
 *
 * This lambda attempts to get the stored value as a [String] from the underlying
 * SharedPreferences using the provided key. If a value exists, it then uses the storage's
 * Moshi instance to parse the JSON string into a [User].
 *
 * If the parsing fails due to an [IOException], the lambda catches the exception and returns `null`.
 *
 * @param k The key under which the value is stored.
 * @return The deserialized [User], or `null` if the value does not exist or
 * parsing fails.
 */
class UserRepositoryGetTokenGet1(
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
            // Absence of k returns "" rather than null, so fromJson is still called.
            storage._sharedPrefs.getString(k, "")?.let {
                // JSON null parses to null, indistinguishable from a failed read to the caller.
                storage.moshi.adapter(User::class.java).fromJson(it)
            }
        } catch (e: IOException) {
            // Only IOException is handled; Moshi's unchecked JsonDataException propagates out of
            // invoke.
            null
        }
    }

}
