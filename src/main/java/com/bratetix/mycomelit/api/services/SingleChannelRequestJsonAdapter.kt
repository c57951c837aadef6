/*
 * Converts SingleChannelRequest objects to and from JSON objects with Moshi, using one JSON name
 * per constructor parameter. Reading walks the object once, matching each name by its index in a
 * fixed options table and keeping each value in a local. It then builds the object with the plain
 * constructor or, when remoteDevice was absent, with a cached reflective default-arguments
 * constructor so that its declared default applies. Writing emits all nineteen properties in the
 * same fixed order. The only state is the child adapters and the cached constructor, which are
 * created at construction or on first need and reused by every call.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SingleChannelRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SingleChannelRequest>() {

    /**
     * selectName returns a name's position in this table, so this order must match the when
     * branches in fromJson. Index 0 is channelType and index 18 is remoteDevice, whose mask bit is
     * 1 shl 18.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelType",
            "channelId",
            "clientType",
            "clientId",
            "deviceVendor",
            "appId",
            "appVersion",
            "deviceType",
            "osVersion",
            "os",
            "enabled",
            "voipToken",
            "expiresAt",
            "token",
            "context",
            "profileId",
            "modes",
            "capabilities",
            "remoteDevice")

    /**
     * One adapter serves every String property in both directions. A null it returns on reading is
     * turned into an error by the callers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "channelType")

    /**
     * Built for the primitive boolean type and used only for enabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "enabled")

    /**
     * Reads and writes both modes and capabilities.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "modes")

    /**
     * The only adapter whose null result is accepted, because remoteDevice is the one property
     * kept when null.
     */
    private val nullableRemoteDeviceAdapter: JsonAdapter<RemoteDevice?> =
            moshi.adapter(RemoteDevice::class.java, emptySet(), "remoteDevice")

    @Volatile
    private var constructorRef: Constructor<SingleChannelRequest>? = null

    /**
     * Names the adapter and its target type for debugging; 42 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SingleChannelRequest").append(')')
    }

    /**
     * Inside run the reader is this, so the adapter's own field is reached through
     * this@SingleChannelRequestJsonAdapter. Each local stays null until its name is seen, and if a
     * name repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SingleChannelRequest = reader.run {
        beginObject()
        var channelType: String? = null
        var channelId: String? = null
        var clientType: String? = null
        var clientId: String? = null
        var deviceVendor: String? = null
        var appId: String? = null
        var appVersion: String? = null
        var deviceType: String? = null
        var osVersion: String? = null
        var os: String? = null
        var enabled: Boolean? = null
        var voipToken: String? = null
        var expiresAt: String? = null
        var token: String? = null
        var context: String? = null
        var profileId: String? = null
        var modes: List<String>? = null
        var capabilities: List<String>? = null
        var remoteDevice: RemoteDevice? = null
        // Every bit starts set. Only bit 18 is ever cleared, and that happens when remoteDevice
        // appears in the input, even as an explicit null.
        var mask0 = -1
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A required property given as JSON null fails here at once, while one that
                    // never appears fails only after endObject.
                    channelType = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "channelType", "channelType", this)
                }
                1 -> {
                    channelId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("channelId",
                            "channelId", this)
                }
                2 -> {
                    clientType = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "clientType", "clientType", this)
                }
                3 -> {
                    clientId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("clientId",
                            "clientId", this)
                }
                4 -> {
                    deviceVendor = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "deviceVendor", "deviceVendor", this)
                }
                5 -> {
                    appId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("appId", "appId",
                            this)
                }
                6 -> {
                    appVersion = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("appVersion",
                            "appVersion", this)
                }
                7 -> {
                    deviceType = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("deviceType",
                            "deviceType", this)
                }
                8 -> {
                    osVersion = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("osVersion",
                            "osVersion", this)
                }
                9 -> {
                    os = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("os", "os", this)
                }
                10 -> {
                    // The boxed Boolean local lets a missing enabled be told apart from false.
                    enabled = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull("enabled",
                            "enabled", this)
                }
                11 -> {
                    voipToken = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("voipToken",
                            "voipToken", this)
                }
                12 -> {
                    expiresAt = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("expiresAt",
                            "expiresAt", this)
                }
                13 -> {
                    token = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("token", "token",
                            this)
                }
                14 -> {
                    context = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("context",
                            "context", this)
                }
                15 -> {
                    profileId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("profileId",
                            "profileId", this)
                }
                16 -> {
                    // An explicit null list fails, while an empty array is accepted.
                    modes = listOfStringAdapter.fromJson(this) ?: throw Util.unexpectedNull("modes",
                            "modes", this)
                }
                17 -> {
                    capabilities = listOfStringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "capabilities", "capabilities", this)
                }
                18 -> {
                    remoteDevice = nullableRemoteDeviceAdapter.fromJson(this)
                    // Clearing 0x40000 records that remoteDevice was present, so an explicit null
                    // keeps null instead of the declared default. Example: -1 and 0x40000.inv()
                    // gives 0xfffbffff.
                    mask0 = mask0 and 0x40000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    // The name and its whole value, nested arrays or objects included, are
                    // consumed so the loop resumes at the next name.
                    skipValue()
                }
            }
        }
        // Fails if the object is not closed. After this every property has been seen or not, so
        // missing ones can be reported.
        endObject()
        // Equality means remoteDevice was read, so every argument is known and the ordinary
        // constructor is called. Otherwise bit 18 is still set.
        if (mask0 == 0xfffbffff.toInt()) {
            return SingleChannelRequest(
                channelType = channelType ?: throw Util.missingProperty("channelType", "channelType",
                        this),
                channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", this),
                clientType = clientType ?: throw Util.missingProperty("clientType", "clientType", this),
                clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", this),
                deviceVendor = deviceVendor ?: throw Util.missingProperty("deviceVendor", "deviceVendor",
                        this),
                appId = appId ?: throw Util.missingProperty("appId", "appId", this),
                appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", this),
                deviceType = deviceType ?: throw Util.missingProperty("deviceType", "deviceType", this),
                osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", this),
                os = os ?: throw Util.missingProperty("os", "os", this),
                enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", this),
                voipToken = voipToken ?: throw Util.missingProperty("voipToken", "voipToken", this),
                expiresAt = expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", this),
                token = token ?: throw Util.missingProperty("token", "token", this),
                context = context ?: throw Util.missingProperty("context", "context", this),
                profileId = profileId ?: throw Util.missingProperty("profileId", "profileId", this),
                modes = modes ?: throw Util.missingProperty("modes", "modes", this),
                capabilities = capabilities ?: throw Util.missingProperty("capabilities", "capabilities",
                        this),
                remoteDevice = remoteDevice
            )
        } else {
            // This parameter list must match the class's constructor in order and type, followed
            // by the Int mask and the marker type that the default-arguments constructor takes. A
            // mismatch makes getDeclaredConstructor throw on first use.
            val localConstructor: Constructor<SingleChannelRequest> =
                    this@SingleChannelRequestJsonAdapter.constructorRef ?:
                    SingleChannelRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, List::class.java, List::class.java, RemoteDevice::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caching here means later reads without remoteDevice skip the reflective lookup.
                this@SingleChannelRequestJsonAdapter.constructorRef = it }
            // With bit 18 set in mask0, the constructor substitutes the declared default for its
            // nineteenth parameter, remoteDevice, which is passed here as null. The final null
            // fills the marker slot. Absent required properties still throw before the call.
            return localConstructor.newInstance(
                channelType ?: throw Util.missingProperty("channelType", "channelType", this),
                channelId ?: throw Util.missingProperty("channelId", "channelId", this),
                clientType ?: throw Util.missingProperty("clientType", "clientType", this),
                clientId ?: throw Util.missingProperty("clientId", "clientId", this),
                deviceVendor ?: throw Util.missingProperty("deviceVendor", "deviceVendor", this),
                appId ?: throw Util.missingProperty("appId", "appId", this),
                appVersion ?: throw Util.missingProperty("appVersion", "appVersion", this),
                deviceType ?: throw Util.missingProperty("deviceType", "deviceType", this),
                osVersion ?: throw Util.missingProperty("osVersion", "osVersion", this),
                os ?: throw Util.missingProperty("os", "os", this),
                enabled ?: throw Util.missingProperty("enabled", "enabled", this),
                voipToken ?: throw Util.missingProperty("voipToken", "voipToken", this),
                expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", this),
                token ?: throw Util.missingProperty("token", "token", this),
                context ?: throw Util.missingProperty("context", "context", this),
                profileId ?: throw Util.missingProperty("profileId", "profileId", this),
                modes ?: throw Util.missingProperty("modes", "modes", this),
                capabilities ?: throw Util.missingProperty("capabilities", "capabilities", this),
                remoteDevice,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property in the order of the options table. A null request is rejected rather
     * than written as JSON null, and the message points to wrapping with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SingleChannelRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelType")
        stringAdapter.toJson(writer, value_.channelType)
        writer.name("channelId")
        stringAdapter.toJson(writer, value_.channelId)
        writer.name("clientType")
        stringAdapter.toJson(writer, value_.clientType)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("deviceVendor")
        stringAdapter.toJson(writer, value_.deviceVendor)
        writer.name("appId")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("appVersion")
        stringAdapter.toJson(writer, value_.appVersion)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("os")
        stringAdapter.toJson(writer, value_.os)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("voipToken")
        stringAdapter.toJson(writer, value_.voipToken)
        writer.name("expiresAt")
        stringAdapter.toJson(writer, value_.expiresAt)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("context")
        stringAdapter.toJson(writer, value_.context)
        writer.name("profileId")
        stringAdapter.toJson(writer, value_.profileId)
        writer.name("modes")
        listOfStringAdapter.toJson(writer, value_.modes)
        writer.name("capabilities")
        listOfStringAdapter.toJson(writer, value_.capabilities)
        writer.name("remoteDevice")
        // remoteDevice may be null here and goes through the same adapter used for reading.
        nullableRemoteDeviceAdapter.toJson(writer, value_.remoteDevice)
        writer.endObject()
    }
}
