package com.bratetix.mycomelit.logic.user.repository

import com.bratetix.extensions.storage.KVStorage
import com.bratetix.mycomelit.logic.user.model.EndUserCertificatesInfo
import java.io.IOException

/**
 * Retrieves a stored value from the key-value storage for the given [k].
 *
 * This lambda attempts to get the stored value as a [String] from the underlying
 * SharedPreferences using the provided key. If a value exists, it then uses the storage's
 * Moshi instance to parse the JSON string into an [EndUserCertificatesInfo].
 *
 * If the parsing fails due to an [IOException], the lambda catches the exception and returns `null`.
 *
 * @param k The key under which the value is stored.
 * @return The deserialized [EndUserCertificatesInfo], or `null` if the value does not exist or
 * parsing fails.
 */
class UserRepositoryDeleteEndUserCertificatesGet1(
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
            // getString returns the "" default when k is absent, so the let block still runs and
            // the parse alone decides the result.
            storage._sharedPrefs.getString(k, "")?.let {
                // Stored JSON that is the literal null also gives null here.
                storage.moshi.adapter(EndUserCertificatesInfo::class.java).fromJson(it)
            }
        } catch (e: IOException) {
            // Only IOException is caught. Moshi's JsonDataException, raised for well-formed JSON
            // of the wrong shape, is a RuntimeException and escapes invoke.
            null
        }
    }

}
