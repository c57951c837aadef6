/*
 * Supplies a persistent random secret for the logging database, generating it once and reusing it
 * afterwards. When storage holds none, 32 random bytes are stored Base64-encoded, then read back
 * through the same decode path, so callers always receive the stored value.
 */
package com.bratetix.mycomelit.logic.logging

import android.util.Base64
import com.bratetix.extensions.storage.KVStorage
import com.bratetix.logging.crypto.DatabaseSecret
import java.security.SecureRandom

class LogSecretRepository(
    private val storage: KVStorage
) {

    fun getOrCreateDatabaseSecret(): DatabaseSecret {
        if (getDatabaseSecret() == null) {
            createDatabaseSecret()
        }
        // Re-reading instead of using the value returned by createDatabaseSecret means a write
        // that did not persist raises this exception.
        return getDatabaseSecret()
            ?: throw RuntimeException("Unable to retrieve secret for logging.")
    }

    private fun createDatabaseSecret(): DatabaseSecret {
        val secureRandom = SecureRandom()
        val secretArray: ByteArray = ByteArray(32)
        secureRandom.nextBytes(secretArray)
        // These flags must match the decode in getSecret, or the bytes read back would differ from
        // those generated.
        val encoded = Base64.encode(secretArray, Base64.NO_PADDING or Base64.NO_WRAP)
        setSecret(encoded)
        return DatabaseSecret(secretArray)

    }

    private fun getDatabaseSecret(): DatabaseSecret? {
        val secret = getSecret() ?: return null
        return DatabaseSecret(secret)
    }

    private fun getSecret(): ByteArray? {
        val encodedSecret = storage.get(logSecret)
        return if (encodedSecret != null) {
            Base64.decode(encodedSecret, Base64.NO_PADDING or Base64.NO_WRAP)
        } else {
            null
        }
    }

    private fun setSecret(secret: ByteArray) {
        storage.set(logSecret, secret)
    }

    companion object {
        private val logSecret = KVStorage.Key<ByteArray>("secret")
    }
}
