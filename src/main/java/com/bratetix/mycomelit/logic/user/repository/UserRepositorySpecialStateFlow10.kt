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
class UserRepositorySpecialStateFlow10(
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
            // An absent key yields "", so the Boolean parse is still attempted.
            storage._sharedPrefs.getString(k, "")?.let {
                // javaObjectType selects the boxed Boolean adapter, which returns null for JSON
                // null; the primitive boolean adapter would throw.
                storage.moshi.adapter(Boolean::class.javaObjectType).fromJson(it)
            }
        } catch (e: IOException) {
            // Unchecked JsonDataException, e.g. a JSON string where a boolean is expected, is not
            // caught.
            null
        }
    }

}
