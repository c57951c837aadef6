/*
 * Mutable holder for a private key, public key and certificate signing request.
 */
package com.bratetix.extensions.signature

class KeyPairInfo {
    var privateKey:String = ""
    var publicKey:String = ""
    var certificateSignatureRequest:String = ""
}
