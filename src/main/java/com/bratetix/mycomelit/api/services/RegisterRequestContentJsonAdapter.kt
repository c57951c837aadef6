/*
 * Converts RegisterRequestContent to and from JSON through Moshi, delegating nested objects to
 * adapters resolved once from the Moshi instance. Reading keeps the last value seen for each key
 * and records in a bit mask which defaulted properties appeared. If both did, the data class
 * constructor is called directly; otherwise Kotlin's default-argument constructor is found by
 * reflection, cached and given the mask, so absent properties take their defaults. Writing emits
 * all six properties in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * Generated Moshi adapter for [RegisterRequestContent].
 */
@Suppress("UNCHECKED_CAST")
class RegisterRequestContentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterRequestContent>() {

    /**
     * Key order fixes the indexes that selectName returns, which the when branches 0 to 5 in
     * fromJson rely on, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "version", "login", "endpoint", "body", "userProfile", "agreementsData",
    )

    /**
     * Each delegate is resolved once here, so parsing and writing do no adapter lookups; the third
     * argument tells Moshi which property the lookup serves.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "version")
    private val loginContentAdapter: JsonAdapter<LoginContent> =
        moshi.adapter(LoginContent::class.java, emptySet(), "login")
    private val endpointContentAdapter: JsonAdapter<EndpointContent> =
        moshi.adapter(EndpointContent::class.java, emptySet(), "endpoint")
    private val registerBodyContentAdapter: JsonAdapter<RegisterBodyContent> =
        moshi.adapter(RegisterBodyContent::class.java, emptySet(), "body")
    private val nullableUserProfileAdapter: JsonAdapter<UserProfile?> =
        moshi.adapter(UserProfile::class.java, emptySet(), "userProfile")
    private val nullableAgreementsDataAdapter: JsonAdapter<AgreementsData?> =
        moshi.adapter(AgreementsData::class.java, emptySet(), "agreementsData")

    /**
     * Caches the reflected default-argument constructor; concurrent first calls may each look it
     * up, with equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterRequestContent>? = null

    override fun toString(): String =
        StringBuilder(44).apply {
            append("GeneratedJsonAdapter(").append("RegisterRequestContent").append(')')
        }.toString()

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): RegisterRequestContent {
        reader.beginObject()
        // All bits start set, meaning "use the default"; bit 0 stands for version and bit 5 (0x20)
        // for agreementsData, each cleared once its key is read.
        var mask = -1
        var version: String? = null
        var login: LoginContent? = null
        var endpoint: EndpointContent? = null
        var body: RegisterBodyContent? = null
        var userProfile: UserProfile? = null
        var agreementsData: AgreementsData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    version = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("version", "version", reader)
                    mask = mask and 1.inv()
                }
                // For required properties an explicit JSON null fails here with unexpectedNull,
                // while an absent key fails later with missingProperty.
                1 -> login = loginContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("login", "login", reader)
                2 -> endpoint = endpointContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endpoint", "endpoint", reader)
                3 -> body = registerBodyContentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("body", "body", reader)
                // userProfile has no default, so it has no mask bit to clear; a missing key and a
                // JSON null both leave it null.
                4 -> userProfile = nullableUserProfileAdapter.fromJson(reader)
                5 -> {
                    agreementsData = nullableAgreementsDataAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null and an absent key both
                    // end as null but take different constructor paths.
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both defaulted properties (version and agreementsData) were present
        if (mask == -0x22) {
            // Clearing bits 0 and 5 turns -1 into -2 and then -34 (-0x22); version is non-null
            // here because bit 0 is cleared only after a non-null read.
            return RegisterRequestContent(
                version = version as String,
                login = login ?: throw Util.missingProperty("login", "login", reader),
                endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
                body = body ?: throw Util.missingProperty("body", "body", reader),
                userProfile = userProfile,
                agreementsData = agreementsData,
            )
        } else {
            val localConstructor = constructorRef ?: run {
                // The synthetic constructor takes the six properties, then the int mask and a
                // marker parameter, matching the trailing mask and null passed to newInstance
                // below.
                RegisterRequestContent::class.java.getDeclaredConstructor(
                    String::class.java,
                    LoginContent::class.java,
                    EndpointContent::class.java,
                    RegisterBodyContent::class.java,
                    UserProfile::class.java,
                    AgreementsData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            }
            // Example: if only version was present, mask is -2, so bit 5 stays set and
            // agreementsData takes its default null; the still-set bits 1 to 4 belong to
            // parameters without defaults and have no effect.
            return localConstructor.newInstance(
                version,
                login ?: throw Util.missingProperty("login", "login", reader),
                endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
                body ?: throw Util.missingProperty("body", "body", reader),
                userProfile,
                agreementsData,
                mask,
                null,
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RegisterRequestContent?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("login")
        loginContentAdapter.toJson(writer, value_.login)
        writer.name("endpoint")
        endpointContentAdapter.toJson(writer, value_.endpoint)
        writer.name("body")
        registerBodyContentAdapter.toJson(writer, value_.body)
        writer.name("userProfile")
        nullableUserProfileAdapter.toJson(writer, value_.userProfile)
        writer.name("agreementsData")
        nullableAgreementsDataAdapter.toJson(writer, value_.agreementsData)
        writer.endObject()
    }
}
