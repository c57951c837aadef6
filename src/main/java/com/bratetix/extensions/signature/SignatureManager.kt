/*
 * Holds this side's keys and the peer's public key and challenge, and signs or verifies through
 * the native sign and verify functions. Callers must set the peer challenge before signChallenge
 * and peerPublicKey before verifyChallenge, or those methods return an empty string or -1.
 */
package com.bratetix.extensions.signature

class SignatureManager(privateKey: String, publicKey: String, csr: String) {
    private val privateKey:String

    private val publicKey:String

    private val csr:String

    var endUserCert:String = ""
        get(){
            return field
        }
        set(value){
            field = value
        }


    var peerPublicKey:String = ""
        get(){
            return field
        }
        set(value){
            field = value
        }

    private var mPeerChallenge:String = ""

    private var appChallenge:String = ""


    val keyPair: KeyPairInfo?
        get() {
            return null
        }

    val certificateSignatureRequest: String
        get(){
            return this.csr
        }

    init {
        this.privateKey = privateKey
        this.publicKey = publicKey
        this.csr = csr

    }

    fun setPeerChallenge(value: String) {
        this.mPeerChallenge = value
    }

    /**
     * Returns an empty string without calling native code when either the peer challenge or the
     * private key is empty.
     */
    fun signChallenge(): String {
        if(this.mPeerChallenge.isEmpty()){
            return ""
        }

        if(this.privateKey.isEmpty()){
            return ""
        }

        return sign(this.privateKey, this.mPeerChallenge)
    }

    /**
     * A result of -1 marks a missing peer key; any other value comes straight from native verify.
     */
    fun verifyChallenge(message:String, signature:String): Int {
        if(this.peerPublicKey.isEmpty()){
            return -1
        }

        return verify(this.peerPublicKey, message, signature)
    }
}
