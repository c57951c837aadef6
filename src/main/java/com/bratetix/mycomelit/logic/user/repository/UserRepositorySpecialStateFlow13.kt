package com.bratetix.mycomelit.logic.user.repository

import com.bratetix.extensions.storage.KVStorage
import java.io.IOException

/**
 * Retrieves a stored value from the key-value storage for the given [k].
 *
 * This lambda attempts to get the stored value as a [String] from the underlying
 * SharedPreferences using the provided key. If a value exists, it then uses the storage's
 * Moshi instance to parse the JSON string into a [Boolean].
 *
 * If the parsing fails due to an [IOException], the lambda catches the exception and returns `null`.
 *
 * @param k The key under which the value is stored.
 * @return The deserialized [Boolean], or `null` if the value does not exist or
 * parsing fails.
 */
class UserRepositorySpecialStateFlow13(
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
            // A missing key returns the "" default, so the parse still runs.
            storage._sharedPrefs.getString(k, "")?.let {
                // The boxed Boolean type lets a JSON null parse to null instead of throwing, as
                // the primitive boolean adapter would.
                storage.moshi.adapter(Boolean::class.javaObjectType).fromJson(it)
            }
        } catch (e: IOException) {
            // A wrong-typed JSON value throws JsonDataException, which is not an IOException and
            // escapes.
            null
        }
    }

}
