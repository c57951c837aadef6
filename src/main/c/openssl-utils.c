/* JNI side of com.bratetix.extensions.signature.OpenSSLUtilsKt: P-256 keys, PEM, SHA-256 ECDSA (Base64 DER). */
#include <jni.h>
#include <string.h>
#include <openssl/bio.h>
#include <openssl/evp.h>
#include <openssl/pem.h>
#include <openssl/rand.h>
#include <openssl/x509.h>
#include <openssl/x509v3.h>

#define FN(name) Java_com_bratetix_extensions_signature_OpenSSLUtilsKt_##name

static char *bio_text(BIO *b) {
    char *data;
    long n = BIO_get_mem_data(b, &data);
    char *out = OPENSSL_malloc(n + 1);
    if (out) { memcpy(out, data, n); out[n] = 0; }
    return out;
}

static jstring jstr(JNIEnv *env, const char *s) {
    return (*env)->NewStringUTF(env, s ? s : "");
}

static EVP_PKEY *new_key(void) {
    return EVP_EC_gen("P-256");
}

static X509_NAME *make_name(const char *cn, const char *ou) {
    X509_NAME *n = X509_NAME_new();
    X509_NAME_add_entry_by_txt(n, "CN", MBSTRING_UTF8, (const unsigned char *) cn, -1, -1, 0);
    X509_NAME_add_entry_by_txt(n, "OU", MBSTRING_UTF8, (const unsigned char *) ou, -1, -1, 0);
    X509_NAME_add_entry_by_txt(n, "O", MBSTRING_UTF8, (const unsigned char *) "MyComelit", -1, -1, 0);
    return n;
}

static void add_ext(X509 *cert, X509 *issuer, int nid, const char *value) {
    X509V3_CTX ctx;
    X509V3_set_ctx_nodb(&ctx);
    X509V3_set_ctx(&ctx, issuer, cert, NULL, NULL, 0);
    X509_EXTENSION *ext = X509V3_EXT_conf_nid(NULL, &ctx, nid, value);
    if (ext) { X509_add_ext(cert, ext, -1); X509_EXTENSION_free(ext); }
}

/* Issues a certificate for key under issuer (self-signed when issuer is NULL). */
static X509 *make_cert(EVP_PKEY *key, const char *cn, const char *ou, X509 *issuer, EVP_PKEY *issuer_key, const char *constraints, long days) {
    X509 *cert = X509_new();
    unsigned char serial[8];
    BIGNUM *bn;
    X509_NAME *name = make_name(cn, ou);
    X509_set_version(cert, 2);
    RAND_bytes(serial, sizeof serial);
    serial[0] &= 0x7f;
    bn = BN_bin2bn(serial, sizeof serial, NULL);
    BN_to_ASN1_INTEGER(bn, X509_get_serialNumber(cert));
    BN_free(bn);
    X509_gmtime_adj(X509_getm_notBefore(cert), -60);
    X509_gmtime_adj(X509_getm_notAfter(cert), days * 86400);
    X509_set_subject_name(cert, name);
    X509_set_issuer_name(cert, issuer ? X509_get_subject_name(issuer) : name);
    X509_set_pubkey(cert, key);
    add_ext(cert, issuer ? issuer : cert, NID_basic_constraints, constraints);
    add_ext(cert, issuer ? issuer : cert, NID_key_usage, "critical,keyCertSign,cRLSign,digitalSignature");
    add_ext(cert, issuer ? issuer : cert, NID_subject_key_identifier, "hash");
    add_ext(cert, issuer ? issuer : cert, NID_authority_key_identifier, "keyid:always");
    X509_NAME_free(name);
    if (!X509_sign(cert, issuer_key ? issuer_key : key, EVP_sha256())) { X509_free(cert); return NULL; }
    return cert;
}

static EVP_PKEY *read_private(const char *pem) {
    BIO *b = BIO_new_mem_buf(pem, -1);
    EVP_PKEY *k = PEM_read_bio_PrivateKey(b, NULL, NULL, NULL);
    BIO_free(b);
    return k;
}

/* A public key PEM, or the key of a certificate PEM. */
static EVP_PKEY *read_public(const char *pem) {
    BIO *b = BIO_new_mem_buf(pem, -1);
    EVP_PKEY *k = PEM_read_bio_PUBKEY(b, NULL, NULL, NULL);
    if (!k) {
        X509 *cert;
        BIO_free(b);
        b = BIO_new_mem_buf(pem, -1);
        cert = PEM_read_bio_X509(b, NULL, NULL, NULL);
        if (cert) { k = X509_get_pubkey(cert); X509_free(cert); }
    }
    BIO_free(b);
    return k;
}

JNIEXPORT jobject JNICALL FN(generateKeyPair)(JNIEnv *env, jclass cls) {
    jclass infoClass = (*env)->FindClass(env, "com/bratetix/extensions/signature/KeyPairInfo");
    jobject info = (*env)->NewObject(env, infoClass, (*env)->GetMethodID(env, infoClass, "<init>", "()V"));
    EVP_PKEY *key = new_key();
    X509_REQ *req = X509_REQ_new();
    X509_NAME *name = make_name("MyComelit App", "End User");
    BIO *priv = BIO_new(BIO_s_mem()), *pub = BIO_new(BIO_s_mem()), *csr = BIO_new(BIO_s_mem());
    if (key) {
        X509_REQ_set_version(req, 0);
        X509_REQ_set_subject_name(req, name);
        X509_REQ_set_pubkey(req, key);
        if (X509_REQ_sign(req, key, EVP_sha256())) {
            const char *setters[3] = {"setPrivateKey", "setPublicKey", "setCertificateSignatureRequest"};
            BIO *bios[3] = {priv, pub, csr};
            int i;
            PEM_write_bio_PrivateKey(priv, key, NULL, NULL, 0, NULL, NULL);
            PEM_write_bio_PUBKEY(pub, key);
            PEM_write_bio_X509_REQ(csr, req);
            for (i = 0; i < 3; i++) {
                char *text = bio_text(bios[i]);
                jstring s = jstr(env, text);
                (*env)->CallVoidMethod(env, info, (*env)->GetMethodID(env, infoClass, setters[i], "(Ljava/lang/String;)V"), s);
                (*env)->DeleteLocalRef(env, s);
                OPENSSL_free(text);
            }
        }
    }
    BIO_free(priv); BIO_free(pub); BIO_free(csr);
    X509_NAME_free(name);
    X509_REQ_free(req);
    EVP_PKEY_free(key);
    return info;
}

/* PEM of key, cert and chain written in that order. */
static jstring pem_bundle(JNIEnv *env, EVP_PKEY *key, X509 *cert, X509 *chain) {
    BIO *b = BIO_new(BIO_s_mem());
    char *text;
    jstring out;
    if (key && cert) {
        PEM_write_bio_PrivateKey(b, key, NULL, NULL, 0, NULL, NULL);
        PEM_write_bio_X509(b, cert);
        if (chain) PEM_write_bio_X509(b, chain);
    }
    text = bio_text(b);
    out = jstr(env, text);
    OPENSSL_free(text);
    BIO_free(b);
    return out;
}

JNIEXPORT jstring JNICALL FN(generateCertificateAuthority)(JNIEnv *env, jclass cls) {
    EVP_PKEY *key = new_key();
    X509 *ca = key ? make_cert(key, "MyComelit Root CA", "Root", NULL, NULL, "critical,CA:TRUE", 3650) : NULL;
    jstring out = pem_bundle(env, key, ca, NULL);
    X509_free(ca);
    EVP_PKEY_free(key);
    return out;
}

JNIEXPORT jstring JNICALL FN(generateIntermediateCertificate)(JNIEnv *env, jclass cls) {
    EVP_PKEY *caKey = new_key(), *key = new_key();
    X509 *ca = caKey ? make_cert(caKey, "MyComelit Root CA", "Root", NULL, NULL, "critical,CA:TRUE", 3650) : NULL;
    X509 *cert = (ca && key) ? make_cert(key, "MyComelit Intermediate CA", "Intermediate", ca, caKey, "critical,CA:TRUE,pathlen:0", 1825) : NULL;
    jstring out = pem_bundle(env, key, cert, ca);
    X509_free(cert); X509_free(ca);
    EVP_PKEY_free(key); EVP_PKEY_free(caKey);
    return out;
}

JNIEXPORT jstring JNICALL FN(sign)(JNIEnv *env, jclass cls, jstring jkey, jstring jmessage) {
    const char *pem = (*env)->GetStringUTFChars(env, jkey, NULL);
    const char *msg = (*env)->GetStringUTFChars(env, jmessage, NULL);
    EVP_PKEY *key = read_private(pem);
    EVP_MD_CTX *ctx = EVP_MD_CTX_new();
    unsigned char *sig = NULL, *b64 = NULL;
    size_t len = 0;
    jstring out;
    if (key && EVP_DigestSignInit(ctx, NULL, EVP_sha256(), NULL, key) == 1
            && EVP_DigestSign(ctx, NULL, &len, (const unsigned char *) msg, strlen(msg)) == 1
            && (sig = OPENSSL_malloc(len)) != NULL
            && EVP_DigestSign(ctx, sig, &len, (const unsigned char *) msg, strlen(msg)) == 1) {
        b64 = OPENSSL_malloc(4 * ((len + 2) / 3) + 1);
        EVP_EncodeBlock(b64, sig, (int) len);
    }
    out = jstr(env, (char *) b64);
    OPENSSL_free(b64); OPENSSL_free(sig);
    EVP_MD_CTX_free(ctx);
    EVP_PKEY_free(key);
    (*env)->ReleaseStringUTFChars(env, jkey, pem);
    (*env)->ReleaseStringUTFChars(env, jmessage, msg);
    return out;
}

/* 1 when the signature is valid, 0 when it is not, -1 when the key or signature can't be read. */
JNIEXPORT jint JNICALL FN(verify)(JNIEnv *env, jclass cls, jstring jkey, jstring jmessage, jstring jsignature) {
    const char *pem = (*env)->GetStringUTFChars(env, jkey, NULL);
    const char *msg = (*env)->GetStringUTFChars(env, jmessage, NULL);
    const char *b64 = (*env)->GetStringUTFChars(env, jsignature, NULL);
    EVP_PKEY *key = read_public(pem);
    EVP_MD_CTX *ctx = EVP_MD_CTX_new();
    size_t n = strlen(b64);
    unsigned char *sig = OPENSSL_malloc(n + 1);
    int len = (n % 4 == 0 && n > 0) ? EVP_DecodeBlock(sig, (const unsigned char *) b64, (int) n) : -1;
    int result = -1;
    if (len > 0) len -= (b64[n - 1] == '=') + (b64[n - 2] == '=');
    if (key && len > 0 && EVP_DigestVerifyInit(ctx, NULL, EVP_sha256(), NULL, key) == 1)
        result = EVP_DigestVerify(ctx, sig, len, (const unsigned char *) msg, strlen(msg)) == 1 ? 1 : 0;
    OPENSSL_free(sig);
    EVP_MD_CTX_free(ctx);
    EVP_PKEY_free(key);
    (*env)->ReleaseStringUTFChars(env, jkey, pem);
    (*env)->ReleaseStringUTFChars(env, jmessage, msg);
    (*env)->ReleaseStringUTFChars(env, jsignature, b64);
    return result;
}
