/*
 * Converts SiteResponse objects to and from JSON with Moshi, delegating each property value to an
 * adapter taken from the Moshi instance at construction. Reading walks the object's names once,
 * matching them by position in a fixed option list, storing values in locals and recording in a
 * bit mask which defaultable properties arrived. After the object closes, required properties are
 * checked, then the object is built either by the primary constructor or, when some defaultable
 * property was absent, by a reflected defaults constructor cached in a shared field. Writing emits
 * every property in one fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SiteResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SiteResponse>() {
    /**
     * selectName returns the index of a name in this list, and the when branches in fromJson
     * depend on that order: 0 is authenticationId through 15 containsDomo, so inserting or
     * reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authenticationId", "type",
        "name", "address", "imageUrl", "rootNode", "deviceNumber", "deviceWithAnomalies",
        "offlineDevices", "notes", "userMetadata", "ownerAuthenticationId", "ownerUserIdentifier",
        "containsVip", "containsSafe", "containsDomo")

    /**
     * One adapter serves every String property, required ones as well as imageUrl and notes; each
     * caller turns a null result into an error itself.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "authenticationId")

    private val siteResponseAddressAdapter: JsonAdapter<SiteResponseAddress> =
        moshi.adapter(SiteResponseAddress::class.java, emptySet(), "address")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "deviceNumber")

    /**
     * Unlike the other adapters, its null result is kept: userMetadata is the only property read
     * without a null check and without a mask bit.
     */
    private val nullableSiteResponseUserMetadataAdapter: JsonAdapter<SiteResponseUserMetadata?> =
        moshi.adapter(SiteResponseUserMetadata::class.java, emptySet(), "userMetadata")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "containsVip")

    /**
     * Filled on the first read that needs the defaults constructor, then reused; concurrent first
     * reads may each look it up, and the last store is what later reads see.
     */
    @Volatile
    private var constructorRef: Constructor<SiteResponse>? = null

    override fun fromJson(reader: JsonReader): SiteResponse {
        // All bits start set; each defaultable property clears the bit at its option index once
        // read, so a bit still set later means that property was absent.
        var mask0 = -1
        var authenticationId: String? = null
        var type: String? = null
        var name: String? = null
        var address: SiteResponseAddress? = null
        var imageUrl: String? = null
        var rootNode: String? = null
        // Primitives need a starting value, but for an absent property this 0L or false is
        // ignored: its mask bit stays set and the defaults constructor substitutes the parameter's
        // default.
        var deviceNumber: Long = 0L
        var deviceWithAnomalies: Long = 0L
        var offlineDevices: Long = 0L
        var notes: String? = null
        var userMetadata: SiteResponseUserMetadata? = null
        var ownerAuthenticationId: String? = null
        var ownerUserIdentifier: String? = null
        var containsVip: Boolean = false
        var containsSafe: Boolean = false
        var containsDomo: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    authenticationId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required property fails here, at the reader's
                    // current path, whereas a key never seen fails later with missingProperty.
                    if (authenticationId == null) {
                        throw Util.unexpectedNull("authenticationId", "authenticationId", reader)
                    }
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    address = siteResponseAddressAdapter.fromJson(reader)
                    if (address == null) {
                        throw Util.unexpectedNull("address", "address", reader)
                    }
                }
                4 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                    // Cleared only after the null check, so a clear bit 4 means imageUrl is
                    // non-null; 0x10 is 1 shl 4, matching option index 4.
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    rootNode = stringAdapter.fromJson(reader)
                    if (rootNode == null) {
                        throw Util.unexpectedNull("rootNode", "rootNode", reader)
                    }
                }
                6 -> {
                    deviceNumber = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceNumber", "deviceNumber", reader)
                    // Bits follow the option indices: 6, 7 and 8 give 0x40, 0x80 and 0x100.
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    deviceWithAnomalies = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deviceWithAnomalies", "deviceWithAnomalies", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    offlineDevices = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("offlineDevices", "offlineDevices", reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    notes = stringAdapter.fromJson(reader)
                    if (notes == null) {
                        throw Util.unexpectedNull("notes", "notes", reader)
                    }
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    // A JSON null and an absent key both leave userMetadata null, and it is passed
                    // through unchanged on either construction path.
                    userMetadata = nullableSiteResponseUserMetadataAdapter.fromJson(reader)
                }
                11 -> {
                    ownerAuthenticationId = stringAdapter.fromJson(reader)
                    if (ownerAuthenticationId == null) {
                        throw Util.unexpectedNull("ownerAuthenticationId",
                                "ownerAuthenticationId", reader)
                    }
                }
                12 -> {
                    ownerUserIdentifier = stringAdapter.fromJson(reader)
                    if (ownerUserIdentifier == null) {
                        throw Util.unexpectedNull("ownerUserIdentifier",
                                "ownerUserIdentifier", reader)
                    }
                }
                13 -> {
                    containsVip = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("containsVip", "containsVip", reader)
                    // The boolean indices 13, 14 and 15 give bits 0x2000, 0x4000 and 0x8000.
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    containsSafe = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("containsSafe", "containsSafe", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    containsDomo = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("containsDomo", "containsDomo", reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xe3d0 is the OR of all eight defaultable bits (0x10+0x40+0x80+0x100+0x200 = 0x3d0, plus
        // 0xe000), so equality means every one was present and the primary constructor can be
        // called. Example: a body missing only notes leaves 0x200 set and takes the else branch.
        if (mask0 == 0x0000e3d0.inv()) {
            // Required properties have no mask bit; absence shows only as the local still being
            // null.
            if (authenticationId == null) {
                throw Util.missingProperty("authenticationId", "authenticationId", reader)
            }
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            }
            if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            }
            if (address == null) {
                throw Util.missingProperty("address", "address", reader)
            }
            if (rootNode == null) {
                throw Util.missingProperty("rootNode", "rootNode", reader)
            }
            if (ownerAuthenticationId == null) {
                throw Util.missingProperty("ownerAuthenticationId", "ownerAuthenticationId", reader)
            }
            if (ownerUserIdentifier == null) {
                throw Util.missingProperty("ownerUserIdentifier", "ownerUserIdentifier", reader)
            }
            // Reached only when bits 4 and 9 were cleared, so imageUrl and notes were read
            // non-null and their !! cannot throw.
            return SiteResponse(
                authenticationId = authenticationId,
                type = type,
                name = name,
                address = address,
                imageUrl = imageUrl!!,
                rootNode = rootNode,
                deviceNumber = deviceNumber,
                deviceWithAnomalies = deviceWithAnomalies,
                offlineDevices = offlineDevices,
                notes = notes!!,
                userMetadata = userMetadata,
                ownerAuthenticationId = ownerAuthenticationId,
                ownerUserIdentifier = ownerUserIdentifier,
                containsVip = containsVip,
                containsSafe = containsSafe,
                containsDomo = containsDomo,
            )
        } else {
            @Suppress("UNCHECKED_CAST", "USELESS_ELVIS", "UNNECESSARY_NOT_NULL_ASSERTION")
            var localConstructorRef = this.constructorRef
            if (localConstructorRef == null) {
                // Looks up the defaults constructor Kotlin generates: the sixteen property types
                // in declaration order, then an Int mask and the DefaultConstructorMarker;
                // primitives must use their TYPE classes or the lookup throws
                // NoSuchMethodException.
                localConstructorRef = SiteResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, SiteResponseAddress::class.java, String::class.java, String::class.java, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, String::class.java, SiteResponseUserMetadata::class.java, String::class.java, String::class.java, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructorRef
            }
            // imageUrl and notes may be null here; mask0 keeps their bits set so the constructor
            // substitutes defaults for them and for absent numbers and booleans, while required
            // properties still throw missingProperty before the call.
            return localConstructorRef.newInstance(
                authenticationId ?: throw Util.missingProperty("authenticationId", "authenticationId", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                address ?: throw Util.missingProperty("address", "address", reader),
                imageUrl,
                rootNode ?: throw Util.missingProperty("rootNode", "rootNode", reader),
                deviceNumber,
                deviceWithAnomalies,
                offlineDevices,
                notes,
                userMetadata,
                ownerAuthenticationId ?: throw Util.missingProperty("ownerAuthenticationId", "ownerAuthenticationId", reader),
                ownerUserIdentifier ?: throw Util.missingProperty("ownerUserIdentifier", "ownerUserIdentifier", reader),
                containsVip,
                containsSafe,
                containsDomo,
                mask0,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SiteResponse?) {
        // Only non-null values are accepted; callers writing nullable values need the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, in this order, with the same adapters used for reading.
        writer.beginObject()
        writer.name("authenticationId")
        stringAdapter.toJson(writer, value_.authenticationId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        siteResponseAddressAdapter.toJson(writer, value_.address)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("rootNode")
        stringAdapter.toJson(writer, value_.rootNode)
        writer.name("deviceNumber")
        longAdapter.toJson(writer, value_.deviceNumber)
        writer.name("deviceWithAnomalies")
        longAdapter.toJson(writer, value_.deviceWithAnomalies)
        writer.name("offlineDevices")
        longAdapter.toJson(writer, value_.offlineDevices)
        writer.name("notes")
        stringAdapter.toJson(writer, value_.notes)
        writer.name("userMetadata")
        // Only userMetadata goes through a nullable adapter.
        nullableSiteResponseUserMetadataAdapter.toJson(writer, value_.userMetadata)
        writer.name("ownerAuthenticationId")
        stringAdapter.toJson(writer, value_.ownerAuthenticationId)
        writer.name("ownerUserIdentifier")
        stringAdapter.toJson(writer, value_.ownerUserIdentifier)
        writer.name("containsVip")
        booleanAdapter.toJson(writer, value_.containsVip)
        writer.name("containsSafe")
        booleanAdapter.toJson(writer, value_.containsSafe)
        writer.name("containsDomo")
        booleanAdapter.toJson(writer, value_.containsDomo)
        writer.endObject()
    }

    /**
     * 34 is exactly the length of GeneratedJsonAdapter(SiteResponse): 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SiteResponse").append(')')
    }
}
