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
class UserRepositoryGetEndUserCertificatesGet1(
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
            // Because the default is "", the safe call never skips for a missing key; only a null
            // return would.
            storage._sharedPrefs.getString(k, "")?.let {
                // fromJson yields null for a stored JSON null, so null here can mean either absent
                // or explicitly empty.
                storage.moshi.adapter(EndUserCertificatesInfo::class.java).fromJson(it)
            }
        } catch (e: IOException) {
            // IOException covers read and syntax errors; JsonDataException is unchecked and
            // propagates to the caller.
            null
        }
    }

}
