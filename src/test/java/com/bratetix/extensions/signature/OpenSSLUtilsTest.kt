/*
 * Robolectric tests of key generation and challenge signing. A fresh key pair comes with a PEM
 * certificate request, and a signed challenge verifies under the matching public key.
 * verifyChallenge returns 1 for a match, 0 for another message or another key, and -1 for a
 * signature string that cannot be decoded.
 */
package com.bratetix.extensions.signature

import android.app.Application
import com.bratetix.mycomelit.initializer.LibraryInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenSSLUtilsTest {

    /**
     * The library is initialised before each test, ahead of any generateKeyPair call.
     */
    @Before
    fun load() = LibraryInitializer().create(RuntimeEnvironment.getApplication())

    /**
     * A verifier whose only key in use is the peer public key taken from keys.
     */
    private fun peerOf(keys: KeyPairInfo) = SignatureManager("", "", "").apply { peerPublicKey = keys.publicKey }

    @Test
    fun signedChallengeVerifiesWithThePeerKey() {
        val keys = generateKeyPair()
        assertTrue(keys.certificateSignatureRequest.startsWith("-----BEGIN CERTIFICATE REQUEST-----"))
        val own = SignatureManager(keys.privateKey, keys.publicKey, keys.certificateSignatureRequest)
        // The signer is given the challenge text, and the peer verifies the signature against that
        // same text.
        own.setPeerChallenge("Zq3Lr8TnW0bYk5HfPa7XcV2mJd9sEg4u")
        val signature = own.signChallenge()
        assertEquals(1, peerOf(keys).verifyChallenge("Zq3Lr8TnW0bYk5HfPa7XcV2mJd9sEg4u", signature))
    }

    @Test
    fun refusesASignatureOfAnotherMessageOrKey() {
        val keys = generateKeyPair()
        val signature = sign(keys.privateKey, "challenge-1")
        assertEquals(0, peerOf(keys).verifyChallenge("challenge-2", signature))
        assertEquals(0, peerOf(generateKeyPair()).verifyChallenge("challenge-1", signature))
        // "not base64!" cannot be decoded, which gives -1 rather than the 0 of a failed match.
        assertEquals(-1, peerOf(keys).verifyChallenge("challenge-1", "not base64!"))
    }
}
