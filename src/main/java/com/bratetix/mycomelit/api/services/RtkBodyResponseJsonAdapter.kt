/*
 * Reads and writes RtkBodyResponse as a JSON object with four keys, each through a nullable Moshi
 * adapter, so a JSON null or a missing key leaves that field null. fromJson records in mask0
 * whether isPendingDoc was seen. If it was, the primary constructor is called directly; otherwise
 * a reflective constructor that takes the mask is used so the class default applies. toJson writes
 * all four keys, nulls included.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RtkBodyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RtkBodyResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
            "ttltoken",
            "expirySeconds",
            "token",
            "isPendingDoc")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "ttltoken")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "expirySeconds")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isPendingDoc")

    /**
     * Cached reflective constructor; it is volatile so a lookup made by one thread is visible to
     * others, and two threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RtkBodyResponse>? = null

    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("RtkBodyResponse").append(')') }

    public override fun fromJson(reader: JsonReader): RtkBodyResponse {
        var ttltoken: Long? = null
        var expirySeconds: String? = null
        var token: String? = null
        var isPendingDoc: Boolean? = null
        // Bit 3 (value 8) stands for isPendingDoc, the fourth parameter, and a set bit tells the
        // defaults constructor to use that parameter's default. All bits start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ttltoken = nullableLongAdapter.fromJson(reader)
                1 -> expirySeconds = nullableStringAdapter.fromJson(reader)
                2 -> token = nullableStringAdapter.fromJson(reader)
                3 -> {
                    isPendingDoc = nullableBooleanAdapter.fromJson(reader)
                    // Clearing bit 3 gives 0xfffffff7, which marks isPendingDoc as supplied even
                    // when its JSON value was null.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON containing isPendingDoc leaves mask0 at 0xfffffff7 and takes the direct
        // call, while JSON without it keeps mask0 at -1 and takes the else branch.
        if (mask0 == 0xfffffff7.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return RtkBodyResponse(
                ttltoken = ttltoken,
                expirySeconds = expirySeconds,
                token = token,
                isPendingDoc = isPendingDoc
            )
        } else {
            val localConstructor: Constructor<RtkBodyResponse> = this.constructorRef ?:
                    RtkBodyResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The trailing null fills the marker parameter that sets this constructor's signature
            // apart from the primary one.
            return localConstructor.newInstance(
                ttltoken,
                expirySeconds,
                token,
                isPendingDoc,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: RtkBodyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ttltoken")
        nullableLongAdapter.toJson(writer, value_.ttltoken)
        writer.name("expirySeconds")
        nullableStringAdapter.toJson(writer, value_.expirySeconds)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("isPendingDoc")
        nullableBooleanAdapter.toJson(writer, value_.isPendingDoc)
        writer.endObject()
    }
}
