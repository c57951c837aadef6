/*
 * Converts a JSON object with seven fixed keys to and from Parameters through Moshi. Reading
 * stores each known key in a local and skips unknown keys. An int mask records which of the last
 * four keys appeared, and that mask chooses between the plain constructor and Kotlin's defaults
 * constructor, which is looked up by reflection once and cached. Writing emits all seven keys in a
 * fixed order through two shared nullable adapters.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Parameters>() {

    /**
     * The key order sets the index that selectName returns, so the when branches in fromJson must
     * follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icon", "external", "hide-from-app", "url-android", "url-web", "app-min-version",
        "app-max-version"
    )

    /**
     * One adapter serves all five string keys; "icon" is only a label for Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "icon")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can arrive as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "external")

    /**
     * Holds the reflected defaults constructor. Concurrent first reads may each look it up, but
     * every lookup yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Parameters>? = null

    /**
     * The capacity is 32 because "GeneratedJsonAdapter(" has 21 chars, "Parameters" has 10 and ")"
     * has 1.
     */
    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("Parameters").append(')')
        }

    override fun fromJson(reader: JsonReader): Parameters {
        reader.beginObject()
        var icon: String? = null
        var external: Boolean? = null
        var hideFromApp: Boolean? = null
        var urlAndroid: String? = null
        var urlWeb: String? = null
        var appMinVersion: String? = null
        var appMaxVersion: String? = null
        // All bits start set. Keys 3 to 6 clear their own bit; keys 0 to 2 never touch the mask. A
        // repeated key overwrites its local, and its bit stays cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = nullableStringAdapter.fromJson(reader)
                1 -> external = nullableBooleanAdapter.fromJson(reader)
                2 -> hideFromApp = nullableBooleanAdapter.fromJson(reader)
                3 -> {
                    urlAndroid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    urlWeb = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    appMinVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    appMaxVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // When selectName returns -1 the name has not been consumed yet, so it must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff87 has bits 3 to 6 cleared, so it means all four keys were present. With only
        // url-android and url-web present the mask is 0xffffffcf, and the defaults constructor
        // supplies both version fields.
        return if (mask0 == 0xffffff87.toInt()) {
            Parameters(icon, external, hideFromApp, urlAndroid, urlWeb, appMinVersion, appMaxVersion)
        } else {
            // The defaults constructor takes the seven fields, then the int mask, then Kotlin's
            // constructor marker.
            val localConstructor = constructorRef ?: Parameters::class.java.getDeclaredConstructor(
                String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            localConstructor.newInstance(icon, external, hideFromApp, urlAndroid, urlWeb,
                appMinVersion, appMaxVersion, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Parameters?) {
        if (value_ == null) {
            // Callers that may pass null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("external")
        nullableBooleanAdapter.toJson(writer, value_.external)
        // The hideInApp property is written under the key "hide-from-app", which matches the key
        // fromJson reads into hideFromApp.
        writer.name("hide-from-app")
        nullableBooleanAdapter.toJson(writer, value_.hideInApp)
        writer.name("url-android")
        nullableStringAdapter.toJson(writer, value_.urlAndroid)
        writer.name("url-web")
        nullableStringAdapter.toJson(writer, value_.urlWeb)
        writer.name("app-min-version")
        nullableStringAdapter.toJson(writer, value_.appMinVersion)
        writer.name("app-max-version")
        nullableStringAdapter.toJson(writer, value_.appMaxVersion)
        writer.endObject()
    }
}
