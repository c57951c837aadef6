package com.bratetix.mycomelit.logic.user.repository

import com.bratetix.extensions.storage.KVStorage
import com.bratetix.mycomelit.logic.user.model.UserSignInfo
import java.io.IOException

/**
 * Retrieves a stored value from the key-value storage for the given [k].
 *
 * This lambda attempts to get the stored value as a [String] from the underlying
 * SharedPreferences using the provided key. If a value exists, it then uses the storage's
 * Moshi instance to parse the JSON string into a [UserSignInfo].
 *
 * If the parsing fails due to an [IOException], the lambda catches the exception and returns `null`.
 *
 * @param k The key under which the value is stored.
 * @return The deserialized [UserSignInfo], or `null` if the value does not exist or
 * parsing fails.
 */
class UserRepositoryGetPublicKeyGet1(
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
            // The "" default keeps the let block running when k has never been written.
            storage._sharedPrefs.getString(k, "")?.let {
                // Reading a non-string preference under k throws ClassCastException, which is not
                // caught below.
                storage.moshi.adapter(UserSignInfo::class.java).fromJson(it)
            }
        } catch (e: IOException) {
            // Syntax errors become null; well-formed JSON of the wrong shape throws
            // JsonDataException instead.
            null
        }
    }

}
