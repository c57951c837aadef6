package com.bratetix.mycomelit.logic.user.repository

import com.bratetix.extensions.storage.KVStorage
import com.bratetix.mycomelit.logic.user.model.User
import java.io.IOException

/**
 * Retrieves a stored [User] from the key-value storage for the given [k],
 * or `null` if the value does not exist or parsing fails with an [IOException].
 */
class UserRepositoryGetUsernameGet1(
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
            // The "" default means a missing key is still handed to the parser.
            storage._sharedPrefs.getString(k, "")?.let {
                storage.moshi.adapter(User::class.java).fromJson(it)
            }
        } catch (e: IOException) {
            // JsonDataException for mismatched JSON shape is unchecked and escapes.
            null
        }
    }

}
