/*
 * Stand-in for the physical ULTO (UT9270) or UDIR (UT9260M) door-entry device, for local runs and
 * tests: its status workflow, keys and certificates, address book rows, sort order and lock, and
 * the framing it speaks on its two GATT services (ULTO Base64 JSON, UDIR Base64 CBOR, ending "}").
 * RobolectricBleLink puts it on the air under Robolectric.
 */
package stubs.device

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.dataformat.cbor.CBORFactory
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.StringReader
import java.io.StringWriter
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.ECGenParameterSpec
import java.util.Base64
import java.util.Date
import java.util.HexFormat
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.BasicConstraints
import org.bouncycastle.asn1.x509.Extension
import org.bouncycastle.asn1.x509.KeyUsage
import org.bouncycastle.cert.X509v3CertificateBuilder
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils
import org.bouncycastle.openssl.PEMParser
import org.bouncycastle.openssl.jcajce.JcaPEMWriter
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder
import org.bouncycastle.pkcs.PKCS10CertificationRequest

/**
 * [trustedRootPem] is the cloud root CA the device trusts for the intermediate CSRs it is sent; its
 * key identifier is the index the device reports on 4109.
 */
class UltraDevice(val udir: Boolean, val address: String, trustedRootPem: String) {
    val name = (if (udir) "UT9260M_" else "UT9270_") + address.replace(":", "")
    val id32: String = HexFormat.of().withUpperCase().formatHex(ByteArray(4).also { rnd.nextBytes(it) })
    var status = 0
        private set
    var unlinkMessage = ""
    var plantType = if (udir) 0x02 else 0x01
    var cardType = 0
    var eKey = 0
    var accessCodeLength = 5
    var customSort = udir
    var pageSize = 5
    val rows = LinkedHashMap<Long, JsonObject>()
    var sortOrder: List<Long>? = null
        private set
    var lockId: String? = null
        private set
    var session = "0"
        private set
    /** Each request answered, as "actn ko" (ko left out when the request has none). */
    val requests = mutableListOf<String>()

    private val root: X509Certificate = readCert(trustedRootPem)
    val keyIndex: String = HexFormat.of().withUpperCase()
        .formatHex(JcaX509ExtensionUtils().createSubjectKeyIdentifier(root.publicKey).keyIdentifier)
    private val key: KeyPair = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
    private var intermediate: X509Certificate? = null
    private var appKey: PublicKey? = null
    private var deviceChallenge = ""
    private var appChallenge = ""
    private val pendingSort = mutableListOf<Long>()

    /** Decodes one frame (text before "}"), answers it and returns the framed replies, in order. */
    @Synchronized
    fun receive(frame: String): List<String> {
        val request = JsonParser.parseString(decode(frame)).asJsonObject
        return handle(request).map { encode(it.toString()) }
    }

    @Synchronized
    fun disconnected() {
        session = "0"
        lockId = null
    }

    private fun decode(frame: String): String {
        val bytes = Base64.getDecoder().decode(frame)
        if (!udir) return String(bytes, Charsets.UTF_8)
        val parser = CBORFactory().createParser(bytes)
        val out = StringWriter()
        JsonFactory().createGenerator(out).use { g -> while (parser.nextToken() != null) g.copyCurrentEvent(parser) }
        return out.toString()
    }

    private fun encode(json: String): String {
        if (!udir) return Base64.getEncoder().encodeToString(json.toByteArray(Charsets.UTF_8)) + "}"
        val parser = JsonFactory().createParser(json)
        val out = ByteArrayOutputStream()
        CBORFactory().createGenerator(out).use { g -> while (parser.nextToken() != null) g.copyCurrentEvent(parser) }
        return Base64.getEncoder().encodeToString(out.toByteArray()) + "}"
    }

    private var ruid: JsonElement? = null
    private var actn = ""

    private fun reply(out: JsonArray = JsonArray(), errc: Int = 0, code: Int = 0, page: Pair<Int, Boolean>? = null) = JsonObject().apply {
        addProperty("ver", 1)
        add("ruid", ruid)
        add("err", JsonObject().apply { addProperty("code", code); addProperty("msg", if (code == 0) "" else "no session") })
        add("body", JsonObject().apply {
            addProperty("actn", actn)
            add("data", out)
            addProperty("errc", errc)
            page?.let { addProperty("segn", it.first); addProperty("comp", it.second) }
        })
    }

    private fun handle(request: JsonObject): List<JsonObject> {
        ruid = request.get("ruid")
        val body = request.getAsJsonObject("body")
        actn = body.get("actn").asString
        val data = body.getAsJsonArray("data") ?: JsonArray()
        requests += listOfNotNull(actn, data.firstOrNull()?.asJsonObject?.get("ko")?.asString).joinToString(" ")
        if (actn == "LIN") {
            session = if (udir) "0" else "s" + HexFormat.of().formatHex(ByteArray(4).also { rnd.nextBytes(it) })
            return listOf(reply(JsonArray().apply { add(JsonObject().apply { addProperty("ssid", session) }) }))
        }
        if (!udir && body.get("ssid")?.asString != session) return listOf(reply(errc = 1, code = 2))
        if (actn == "LOUT") {
            session = "0"
            return listOf(reply())
        }
        if (actn == "LOCK") {
            lockId = "L" + HexFormat.of().formatHex(ByteArray(4).also { rnd.nextBytes(it) })
            return listOf(reply(JsonArray().apply { add(JsonObject().apply { addProperty("lockId", lockId) }) }))
        }
        if (actn == "UNLK") {
            val ok = lockId != null && data.firstOrNull()?.asJsonObject?.get("lockId")?.asString == lockId
            if (ok) lockId = null
            return listOf(reply(errc = if (ok) 0 else 1))
        }
        val first = data.firstOrNull()?.asJsonObject ?: return listOf(reply(errc = 1))
        val ko = first.get("ko")
        return when {
            ko.asString == "vdirUsersTable" || udir && ko.asString == "4" -> rowsRequest(data, ko)
            ko.asString == "visualdir" || udir && ko.asString == "0" -> listOf(reply(datum(ko, mode())))
            udir && ko.asString == "400" -> sortRequest(body, data, ko)
            else -> itemRequest(ko, first.getAsJsonObject("val"))
        }
    }

    private fun datum(ko: JsonElement, value: JsonObject, kr: Long = 0) = JsonArray().apply {
        add(JsonObject().apply { add("ko", ko); addProperty("kr", kr); add("val", value) })
    }

    private fun value(v: Any) = JsonObject().apply {
        when (v) {
            is Number -> addProperty("0", v)
            else -> addProperty("0", v.toString())
        }
    }

    private fun mode() = JsonObject().apply {
        if (udir) {
            addProperty("8", plantType); addProperty("14", cardType); addProperty("16", eKey)
            addProperty("0", accessCodeLength); addProperty("12", if (customSort) 1 else 0)
        } else {
            addProperty("nameDirMode", plantType); addProperty("enRfidDevice", eKey)
            addProperty("userPasswordLength", accessCodeLength); addProperty("enableCustomSortMode", customSort)
        }
    }

    private fun statusValue(): Any = if (udir) status else when (status) {
        0 -> "unregistered"; 1 -> "registered"; 3 -> "end_user_certificate"; 7 -> "challenge_1"; else -> "authenticated"
    }

    private fun itemRequest(ko: JsonElement, item: JsonObject?): List<JsonObject> {
        val v = item?.get("0")
        fun ok(out: JsonArray = JsonArray()) = listOf(reply(out))
        fun fail() = listOf(reply(errc = 1))
        return try {
            when ("$actn ${ko.asInt}") {
                "GET 4096" -> ok(datum(ko, value(id32)))
                "GET 4097" -> ok(datum(ko, value(statusValue())))
                "POST 4097" -> {
                    val next = v!!.asInt
                    if (next == 1 && status == 0 && intermediate != null || next == 31 && status == 7) status = next else return fail()
                    ok()
                }
                "GET 4108" -> ok(datum(ko, value(unlinkMessage)))
                "DEL 4108" -> ok().also { unlinkMessage = "" }
                "POST 4108" -> ok().also { unlinkMessage = v!!.asString }
                "GET 4109" -> ok(datum(ko, value(keyIndex)))
                "GET 4099" -> ok(datum(ko, value(pem(key.public))))
                "GET 4102" -> intermediate?.let { ok(datum(ko, value(pem(it)))) } ?: fail()
                "GET 4104" -> {
                    deviceChallenge = (1..32).map { ALPHABET[rnd.nextInt(ALPHABET.length)] }.joinToString("")
                    ok(datum(ko, value(deviceChallenge)))
                }
                "POST 4106" -> ok().also { appChallenge = v!!.asString }
                "GET 4107" -> ok(datum(ko, value(sign(appChallenge))))
                "POST 4101" -> {
                    if (issueIntermediate(v!!.asString, item!!.get("1").asString)) ok() else fail()
                }
                "POST 4103" -> {
                    val cert = readCert(v!!.asString)
                    cert.verify(intermediate!!.publicKey)
                    cert.checkValidity()
                    appKey = cert.publicKey
                    if (status == 1) status = 3
                    ok()
                }
                "POST 4105" -> {
                    val verifier = Signature.getInstance(ALG).apply { initVerify(appKey); update(deviceChallenge.toByteArray()) }
                    if (deviceChallenge.isEmpty() || !verifier.verify(Base64.getDecoder().decode(v!!.asString))) return fail()
                    if (status == 3) status = 7
                    ok()
                }
                else -> fail()
            }
        } catch (e: Exception) {
            fail()
        }
    }

    private fun issueIntermediate(csrPem: String, signature: String): Boolean {
        val verifier = Signature.getInstance(ALG).apply { initVerify(root.publicKey); update(csrPem.toByteArray()) }
        if (!verifier.verify(Base64.getDecoder().decode(signature))) return false
        val csr = PEMParser(StringReader(csrPem)).readObject() as PKCS10CertificationRequest
        if (!csr.isSignatureValid(JcaContentVerifierProviderBuilder().build(csr.subjectPublicKeyInfo))) return false
        val now = System.currentTimeMillis()
        val issuer = X500Name("CN=$name,O=Comelit device stand-in")
        val builder = X509v3CertificateBuilder(issuer, BigInteger(63, rnd), Date(now - 60_000), Date(now + 3650 * 86_400_000L),
            csr.subject, csr.subjectPublicKeyInfo)
            .addExtension(Extension.basicConstraints, true, BasicConstraints(0))
            .addExtension(Extension.keyUsage, true, KeyUsage(KeyUsage.keyCertSign or KeyUsage.digitalSignature))
            .addExtension(Extension.authorityKeyIdentifier, false, JcaX509ExtensionUtils().createAuthorityKeyIdentifier(key.public))
        intermediate = JcaX509CertificateConverter().getCertificate(builder.build(JcaContentSignerBuilder(ALG).build(key.private)))
        return true
    }

    private fun rowsRequest(data: JsonArray, ko: JsonElement): List<JsonObject> {
        if (udir && actn != "GET" && lockId == null) return listOf(reply(errc = 1))
        when (actn) {
            "GET" -> {
                val pages = rows.entries.chunked(pageSize).ifEmpty { listOf(emptyList()) }
                return pages.mapIndexed { i, page ->
                    reply(JsonArray().apply { page.forEach { addAll(datum(ko, it.value, it.key)) } }, page = i to (i == pages.size - 1))
                }
            }
            "POST" -> data.map { it.asJsonObject }.forEach { d ->
                val kr = d.get("kr").asLong.takeIf { it != NEW_ROW && rows.containsKey(it) } ?: ((rows.keys.maxOrNull() ?: 0) + 1)
                val row = rows[kr] ?: if (udir) udirDefaults() else JsonObject()
                d.getAsJsonObject("val").entrySet().forEach { (k, v) -> row.add(k, v) }
                rows[kr] = row
            }
            "DEL" -> {
                val doomed = data.firstOrNull()?.asJsonObject?.getAsJsonObject("rule")?.getAsJsonArray("rows")?.map { it.asLong }
                if (doomed == null) rows.clear() else doomed.forEach { rows.remove(it) }
                sortOrder = sortOrder?.filter { uuid -> rows.values.any { it.get("400")?.asLong == uuid } }
            }
            else -> return listOf(reply(errc = 1))
        }
        return listOf(reply())
    }

    private fun sortRequest(body: JsonObject, data: JsonArray, ko: JsonElement): List<JsonObject> {
        if (actn == "GET") {
            val byUuid = rows.entries.associate { it.value.get("400").asLong to it.key }
            val order = (sortOrder ?: byUuid.keys.toList()).filter { it in byUuid }
            val pages = order.chunked(pageSize).ifEmpty { listOf(emptyList()) }
            return pages.mapIndexed { i, page ->
                val out = JsonArray()
                page.forEach { uuid ->
                    out.addAll(datum(ko, JsonObject().apply { addProperty("0", uuid); addProperty("1", byUuid[uuid].toString()) }, byUuid[uuid]!!))
                }
                reply(out, page = i to (i == pages.size - 1))
            }
        }
        if (actn != "POST" || lockId == null) return listOf(reply(errc = 1))
        if (body.get("segn")?.asInt == 0) pendingSort.clear()
        data.forEach { pendingSort += it.asJsonObject.getAsJsonObject("val").get("0").asLong }
        if (body.get("comp")?.asBoolean == false) return emptyList()
        sortOrder = pendingSort.toList()
        return listOf(reply().also { it.getAsJsonObject("body").addProperty("comp", true) })
    }

    private fun udirDefaults() = JsonObject().apply {
        listOf(0, 1, 2, 3, 9, 12, 13, 15, 16, 18, 19).forEach { addProperty("$it", "") }
        addProperty("4", "00:00:00:00:00:00")
        listOf(5, 6, 14, 17).forEach { addProperty("$it", false) }
        listOf(7, 8, 10, 11, 20, 400).forEach { addProperty("$it", 0) }
    }

    private fun sign(message: String): String {
        val signer = Signature.getInstance(ALG).apply { initSign(key.private); update(message.toByteArray()) }
        return Base64.getEncoder().encodeToString(signer.sign())
    }

    private fun pem(o: Any) = StringWriter().also { w -> JcaPEMWriter(w).use { it.writeObject(o) } }.toString()

    private fun readCert(pem: String) =
        CertificateFactory.getInstance("X.509").generateCertificate(pem.byteInputStream()) as X509Certificate

    companion object {
        private const val ALG = "SHA256withECDSA"
        private const val NEW_ROW = 4294967295L
        private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private val rnd = SecureRandom()
    }
}
