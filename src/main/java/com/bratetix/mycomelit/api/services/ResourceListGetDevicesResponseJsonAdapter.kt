/*
 * Converts JSON objects to and from ResourceListGetDevicesResponse using Moshi. fromJson matches
 * each name against a fixed options table and reads values through type-specific adapters. A
 * bitmask records which of the eight defaultable properties were present, and the object is then
 * built in one of two ways. If all eight were read, the constructor is called directly. Otherwise
 * a constructor found by reflection and cached is given the mask, so absent properties take their
 * Kotlin defaults. toJson writes all eighteen properties in the same order, and a required string
 * that is absent or null raises an error instead of producing an object.
 */
package com.bratetix.mycomelit.api.services

import java.lang.reflect.Constructor

// <generated>
class ResourceListGetDevicesResponseJsonAdapter(
    moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<ResourceListGetDevicesResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order. The mask bits follow the same positions, so inserting a name
     * shifts every later branch and bit.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
            com.squareup.moshi.JsonReader.Options.of("authenticationId", "uuid", "deviceId32",
            "name", "resourceContext", "anomalies", "siteAuthenticationId", "siteName",
            "ownerAuthenticationId", "ownerUserIdentifier", "newFlag", "deviceModelId",
            "deviceModelDescription", "deviceModelGroup", "optionalIds", "privacySafeModeEnabled",
            "privacySafeModeActive", "unlinkToken")

    /**
     * Shared by all seven required string properties; a null it returns for JSON null is turned
     * into an unexpectedNull error at each call site.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
            moshi.adapter(String::class.java, kotlin.collections.emptySet(), "authenticationId")

    /**
     * Serves the six string properties that may be null, so a JSON null is stored as null with no
     * error.
     */
    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
            moshi.adapter(String::class.java, kotlin.collections.emptySet(), "resourceContext")

    /**
     * Uses the boxed Int type so that a JSON null for anomalies comes back as null instead of
     * failing.
     */
    private val nullableIntAdapter: com.squareup.moshi.JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "anomalies")

    /**
     * Serves the three flag properties; each call site still rejects a null result with
     * unexpectedNull.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(),
            "newFlag")

    /**
     * Built from the parameterized type List<ResourceDeviceOptionalId> so Moshi resolves an
     * element adapter for the list items.
     */
    private val nullableListOfResourceDeviceOptionalIdAdapter:
            com.squareup.moshi.JsonAdapter<List<ResourceDeviceOptionalId>?>
            = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
            ResourceDeviceOptionalId::class.java),
            kotlin.collections.emptySet(), "optionalIds")

    @Volatile
    private var constructorRef:
            Constructor<ResourceListGetDevicesResponse>? = null

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("ResourceListGetDevicesResponse")
            append(')') }

    override fun fromJson(reader: com.squareup.moshi.JsonReader):
            ResourceListGetDevicesResponse {
        // Every local starts null, so a required property still null after the loop means its name
        // never appeared.
        var authenticationId: String? = null
        var uuid: String? = null
        var deviceId32: String? = null
        var name: String? = null
        var resourceContext: String? = null
        var anomalies: Int? = null
        var siteAuthenticationId: String? = null
        var siteName: String? = null
        var ownerAuthenticationId: String? = null
        var ownerUserIdentifier: String? = null
        // Starts at false rather than null so the later !! cannot fail. When the name is absent
        // its mask bit stays set, and the constructor default replaces this false.
        var newFlag: Boolean? = false
        var deviceModelId: String? = null
        var deviceModelDescription: String? = null
        var deviceModelGroup: String? = null
        var optionalIds: List<ResourceDeviceOptionalId>? = null
        var privacySafeModeEnabled: Boolean? = false
        var privacySafeModeActive: Boolean? = false
        var unlinkToken: String? = null

        // Each cleared bit marks a parameter with a default value that was read from the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for a name not
            // listed.
            when (reader.selectName(options)) {
                // A JSON null for a required property fails at once with unexpectedNull, which
                // names the property and the reader's path.
                0 -> authenticationId = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("authenticationId",
                        "authenticationId", reader)
                1 -> uuid = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("uuid", "uuid", reader)
                2 -> deviceId32 = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("deviceId32", "deviceId32",
                        reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
                // resourceContext, anomalies and siteName clear no mask bit, so this adapter
                // treats them as having no default and an absent name just leaves them null.
                4 -> resourceContext = nullableStringAdapter.fromJson(reader)
                5 -> anomalies = nullableIntAdapter.fromJson(reader)
                6 -> siteAuthenticationId = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("siteAuthenticationId",
                        "siteAuthenticationId", reader)
                7 -> siteName = nullableStringAdapter.fromJson(reader)
                8 -> ownerAuthenticationId = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("ownerAuthenticationId",
                        "ownerAuthenticationId", reader)
                9 -> ownerUserIdentifier = stringAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("ownerUserIdentifier",
                        "ownerUserIdentifier", reader)
                10 -> {
                    newFlag = booleanAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("newFlag", "newFlag",
                        reader)
                    // Clearing bit 10 (0x400), matching newFlag's position as the eleventh
                    // parameter, records that the JSON supplied it.
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    deviceModelId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    deviceModelDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    deviceModelGroup = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    // A JSON null for optionalIds is kept as null, but the bit is still cleared,
                    // so the explicit null wins over any default.
                    optionalIds = nullableListOfResourceDeviceOptionalIdAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    privacySafeModeEnabled = booleanAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("privacySafeModeEnabled",
                        "privacySafeModeEnabled", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    privacySafeModeActive = booleanAdapter.fromJson(reader) ?: throw
                        com.squareup.moshi.internal.Util.unexpectedNull("privacySafeModeActive",
                        "privacySafeModeActive", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    unlinkToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required-property checks run only after the whole object is consumed, so a missing name
        // is reported only once every name has been seen.
        reader.endObject()
        // 0xfffc03ff has every bit set except bits 10 through 17, one for each defaultable
        // property, so it matches only when all eight were read and no defaults are needed.
        // Example: if only unlinkToken is absent, bit 17 stays set, mask0 is 0xfffe03ff and the
        // else branch runs.
        if (mask0 == 0xfffc03ff.toInt()) {
            // Required properties still absent here raise missingProperty. The !! on the three
            // flags cannot fail, since they start at false and null reads throw.
            return ResourceListGetDevicesResponse(
                authenticationId = authenticationId ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("authenticationId",
                    "authenticationId", reader),
                uuid = uuid ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("uuid", "uuid", reader),
                deviceId32 = deviceId32 ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("deviceId32", "deviceId32",
                    reader),
                name = name ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
                resourceContext = resourceContext,
                anomalies = anomalies,
                siteAuthenticationId = siteAuthenticationId ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("siteAuthenticationId",
                    "siteAuthenticationId", reader),
                siteName = siteName,
                ownerAuthenticationId = ownerAuthenticationId ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("ownerAuthenticationId",
                    "ownerAuthenticationId", reader),
                ownerUserIdentifier = ownerUserIdentifier ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("ownerUserIdentifier",
                    "ownerUserIdentifier", reader),
                newFlag = newFlag!!,
                deviceModelId = deviceModelId,
                deviceModelDescription = deviceModelDescription,
                deviceModelGroup = deviceModelGroup,
                optionalIds = optionalIds,
                privacySafeModeEnabled = privacySafeModeEnabled!!,
                privacySafeModeActive = privacySafeModeActive!!,
                unlinkToken = unlinkToken
            )
        } else {
            // Looks up Kotlin's default-arguments constructor, which takes the eighteen
            // properties, then an Int mask and a DefaultConstructorMarker. The listed types must
            // match that parameter order exactly, or the lookup throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST") val localConstructor =
                this.constructorRef ?:
                ResourceListGetDevicesResponse::class.java.getDeclaredConstructor(String::class.java,String::class.java,String::class.java,String::class.java,String::class.java,Int::class.javaObjectType,String::class.java,String::class.java,String::class.java,String::class.java,Boolean::class.javaPrimitiveType,String::class.java,String::class.java,String::class.java,List::class.java,Boolean::class.javaPrimitiveType,Boolean::class.javaPrimitiveType,String::class.java,Int::class.javaPrimitiveType,com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Passes mask0 so the constructor substitutes the Kotlin default for each property
            // whose bit is still set, ignoring the value passed for it. The trailing null fills
            // the marker parameter.
            return localConstructor.newInstance(
                authenticationId ?: throw com.squareup.moshi.internal.Util.missingProperty(
                        "authenticationId", "authenticationId", reader),
                uuid ?: throw com.squareup.moshi.internal.Util.missingProperty("uuid", "uuid",
                        reader),
                deviceId32 ?: throw com.squareup.moshi.internal.Util.missingProperty("deviceId32",
                        "deviceId32", reader),
                name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name",
                        reader),
                resourceContext,
                anomalies,
                siteAuthenticationId ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("siteAuthenticationId",
                    "siteAuthenticationId", reader),
                siteName,
                ownerAuthenticationId ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("ownerAuthenticationId",
                    "ownerAuthenticationId", reader),
                ownerUserIdentifier ?: throw
                    com.squareup.moshi.internal.Util.missingProperty("ownerUserIdentifier",
                    "ownerUserIdentifier", reader),
                // `newFlag` is not nullable, so we know it's not null due to checks above
                newFlag!!,
                deviceModelId,
                deviceModelDescription,
                deviceModelGroup,
                optionalIds,
                // `privacySafeModeEnabled` is not nullable, so we know it's not null due to checks
                // above

                privacySafeModeEnabled!!,
                // `privacySafeModeActive` is not nullable, so we know it's not null due to checks
                // above

                privacySafeModeActive!!,
                unlinkToken,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes every property in a fixed order, and a null value_ throws at once. Nullable
     * properties go through nullValue, which JsonWriter drops together with its name unless
     * serializeNulls is enabled.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter,
            value_: ResourceListGetDevicesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("authenticationId")
        stringAdapter.toJson(writer, value_.authenticationId)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("deviceId32")
        stringAdapter.toJson(writer, value_.deviceId32)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("resourceContext")
        nullableStringAdapter.toJson(writer, value_.resourceContext)
        writer.name("anomalies")
        nullableIntAdapter.toJson(writer, value_.anomalies)
        writer.name("siteAuthenticationId")
        stringAdapter.toJson(writer, value_.siteAuthenticationId)
        writer.name("siteName")
        nullableStringAdapter.toJson(writer, value_.siteName)
        writer.name("ownerAuthenticationId")
        stringAdapter.toJson(writer, value_.ownerAuthenticationId)
        writer.name("ownerUserIdentifier")
        stringAdapter.toJson(writer, value_.ownerUserIdentifier)
        writer.name("newFlag")
        booleanAdapter.toJson(writer, value_.newFlag)
        writer.name("deviceModelId")
        nullableStringAdapter.toJson(writer, value_.deviceModelId)
        writer.name("deviceModelDescription")
        nullableStringAdapter.toJson(writer, value_.deviceModelDescription)
        writer.name("deviceModelGroup")
        nullableStringAdapter.toJson(writer, value_.deviceModelGroup)
        writer.name("optionalIds")
        // A null list goes through nullValue; a non-null list writes each ResourceDeviceOptionalId
        // with the element adapter.
        nullableListOfResourceDeviceOptionalIdAdapter.toJson(writer, value_.optionalIds)
        writer.name("privacySafeModeEnabled")
        booleanAdapter.toJson(writer, value_.privacySafeModeEnabled)
        writer.name("privacySafeModeActive")
        booleanAdapter.toJson(writer, value_.privacySafeModeActive)
        writer.name("unlinkToken")
        nullableStringAdapter.toJson(writer, value_.unlinkToken)
        // Closes the object only after all eighteen name and value pairs, matching the single
        // beginObject above.
        writer.endObject()
    }
}
// </generated>
