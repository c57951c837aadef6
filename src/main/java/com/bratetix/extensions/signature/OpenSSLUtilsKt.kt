@file:JvmName("OpenSSLUtilsKt")

package com.bratetix.extensions.signature

/**
 * Native methods implemented by a native library packaged with this application.
 */
external fun generateKeyPair(): KeyPairInfo

external fun generateIntermediateCertificate(): String

external fun generateCertificateAuthority(): String

external fun sign(privateKey:String, message:String): String

/**
 * Returns an Int status, not a Boolean; SignatureManager.verifyChallenge passes it through
 * unchanged.
 */
external fun verify(publicKey:String, message:String, signature:String): Int
