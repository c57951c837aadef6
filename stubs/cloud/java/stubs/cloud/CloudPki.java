/*
 * Certificate part of the cloud stand-in (local runs and tests): a P-256 root CA made at start,
 * intermediate CSRs for devices and end-user certificates issued under the stored intermediates.
 */
package stubs.cloud;

import com.google.gson.JsonObject;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.*;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.*;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMWriter;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;

final class CloudPki {
    private static final String ALG = "SHA256withECDSA";
    private static final long DAY = 86400000L;
    private final BouncyCastleProvider bc = new BouncyCastleProvider();
    private KeyPair caKey = keyPair();
    private X509Certificate caCert;
    private final Map<String, KeyPair> pending = new HashMap<>(), keys = new HashMap<>();
    private final Map<String, X509Certificate> intermediates = new HashMap<>();

    CloudPki() {
        try {
            X500Name name = name("Bratetix Cloud Stand-in Root CA");
            long now = System.currentTimeMillis();
            caCert = cert(new X509v3CertificateBuilder(name, serial(), new Date(now - DAY), new Date(now + 3650 * DAY), name,
                    SubjectPublicKeyInfo.getInstance(caKey.getPublic().getEncoded()))
                    .addExtension(Extension.basicConstraints, true, new BasicConstraints(true))
                    .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign))
                    .addExtension(Extension.subjectKeyIdentifier, false, new JcaX509ExtensionUtils().createSubjectKeyIdentifier(caKey.getPublic())),
                    caKey.getPrivate());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized String caPem() {
        return pem(caCert);
    }

    synchronized JsonObject save() {
        JsonObject p = new JsonObject(), k = new JsonObject(), i = new JsonObject();
        pending.forEach((id, kp) -> p.addProperty(id, keyPem(kp)));
        keys.forEach((id, kp) -> k.addProperty(id, keyPem(kp)));
        intermediates.forEach((id, c) -> i.addProperty(id, pem(c)));
        return CloudServer.jo("caKey", keyPem(caKey), "caCert", pem(caCert), "pending", p, "keys", k, "intermediates", i);
    }

    synchronized void load(JsonObject o) {
        caKey = keyPair(CloudServer.str(o, "caKey"));
        caCert = certificate(CloudServer.str(o, "caCert"));
        CloudServer.restore(pending, o.get("pending"), e -> keyPair(e.getAsString()));
        CloudServer.restore(keys, o.get("keys"), e -> keyPair(e.getAsString()));
        CloudServer.restore(intermediates, o.get("intermediates"), e -> certificate(e.getAsString()));
    }

    synchronized JsonObject newCsr(String id32) throws Exception {
        KeyPair kp = keyPair();
        Extensions ca = new Extensions(new Extension(Extension.basicConstraints, true, new BasicConstraints(0).getEncoded()));
        String csr = pem(new JcaPKCS10CertificationRequestBuilder(name(id32), kp.getPublic())
                .addAttribute(PKCSObjectIdentifiers.pkcs_9_at_extensionRequest, ca).build(new JcaContentSignerBuilder(ALG).build(kp.getPrivate())));
        Signature s = Signature.getInstance(ALG);
        s.initSign(caKey.getPrivate());
        s.update(csr.getBytes(StandardCharsets.UTF_8));
        pending.put(id32, kp);
        byte[] keyId = new JcaX509ExtensionUtils().createSubjectKeyIdentifier(caKey.getPublic()).getKeyIdentifier();
        return CloudServer.jo("csrPem", csr, "signature", Base64.getEncoder().encodeToString(s.sign()),
                "authorityKeyIdentifier", HexFormat.of().withUpperCase().formatHex(keyId));
    }

    synchronized boolean storeIntermediate(String id32, String certPem) throws Exception {
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate((X509CertificateHolder) parse(certPem, X509CertificateHolder.class));
        if (intermediates.containsKey(id32) && intermediates.get(id32).equals(cert)) return true;
        KeyPair kp = pending.get(id32);
        if (kp == null || !Arrays.equals(kp.getPublic().getEncoded(), cert.getPublicKey().getEncoded())) return false;
        intermediates.put(id32, cert);
        keys.put(id32, pending.remove(id32));
        return true;
    }

    synchronized String signEndUser(String id32, String csrPem) throws Exception {
        X509Certificate issuer = intermediates.get(id32);
        if (issuer == null) throw new CloudServer.Fail(404, 10, "no intermediate certificate stored for " + id32);
        PKCS10CertificationRequest csr = (PKCS10CertificationRequest) parse(csrPem, PKCS10CertificationRequest.class);
        try {
            if (!csr.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider(bc).build(csr.getSubjectPublicKeyInfo())))
                throw new SecurityException();
        } catch (Exception e) {
            throw new CloudServer.Fail(400, 20, "CSR signature is not valid");
        }
        long now = System.currentTimeMillis();
        JcaX509ExtensionUtils u = new JcaX509ExtensionUtils();
        return pem(cert(new X509v3CertificateBuilder(X500Name.getInstance(issuer.getSubjectX500Principal().getEncoded()), serial(),
                new Date(now - 60000), new Date(now + 730 * DAY), csr.getSubject(), csr.getSubjectPublicKeyInfo())
                .addExtension(Extension.basicConstraints, true, new BasicConstraints(false))
                .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature))
                .addExtension(Extension.authorityKeyIdentifier, false, u.createAuthorityKeyIdentifier(issuer)), keys.get(id32).getPrivate()));
    }

    synchronized void forget(String id32) {
        pending.remove(id32);
        intermediates.remove(id32);
        keys.remove(id32);
    }

    private static KeyPair keyPair() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
            g.initialize(new ECGenParameterSpec("secp256r1"));
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String keyPem(KeyPair kp) {
        return pem(new PemObject("PRIVATE KEY", kp.getPrivate().getEncoded())) + pem(kp.getPublic());
    }

    private static KeyPair keyPair(String pem) {
        try (PemReader r = new PemReader(new StringReader(pem))) {
            KeyFactory f = KeyFactory.getInstance("EC");
            PrivateKey key = f.generatePrivate(new PKCS8EncodedKeySpec(r.readPemObject().getContent()));
            return new KeyPair(f.generatePublic(new X509EncodedKeySpec(r.readPemObject().getContent())), key);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static X509Certificate certificate(String pem) {
        try {
            return new JcaX509CertificateConverter().getCertificate((X509CertificateHolder) parse(pem, X509CertificateHolder.class));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static X500Name name(String cn) {
        return new X500NameBuilder().addRDN(BCStyle.CN, cn).addRDN(BCStyle.O, "Bratetix Cloud Stand-in").build();
    }

    private static BigInteger serial() {
        return new BigInteger(63, CloudServer.RND).add(BigInteger.ONE);
    }

    private static X509Certificate cert(X509v3CertificateBuilder b, PrivateKey key) throws Exception {
        return new JcaX509CertificateConverter().getCertificate(b.build(new JcaContentSignerBuilder(ALG).build(key)));
    }

    private static String pem(Object o) {
        StringWriter w = new StringWriter();
        try (JcaPEMWriter p = new JcaPEMWriter(w)) {
            p.writeObject(o);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return w.toString();
    }

    private static Object parse(String text, Class<?> type) {
        try {
            Object o = new PEMParser(new StringReader(text)).readObject();
            if (type.isInstance(o)) return o;
        } catch (Exception ignored) {
        }
        throw new CloudServer.Fail(400, 400, "not a PEM " + type.getSimpleName());
    }
}
