/*
 * Reads and writes AgreementsData as a JSON object with the keys country, submittedOnDate, client
 * and submittedDocs. Each value is handled by an adapter taken from the supplied Moshi once, at
 * construction. fromJson gathers the fields into locals in any key order and skips unknown keys.
 * It then builds the object through the primary constructor, or, when submittedDocs was absent,
 * through a cached reflective constructor that takes a bitmask of defaulted parameters. toJson
 * always writes all four keys in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AgreementsDataJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementsData>() {
    /**
     * The key order here fixes the indices selectName returns: 0 country, 1 submittedOnDate, 2
     * client, 3 submittedDocs; reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country",
            "submittedOnDate", "client", "submittedDocs")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "country")

    private val clientContentAdapter: JsonAdapter<ClientContent> =
            moshi.adapter(ClientContent::class.java, emptySet(), "client")

    private val listOfSubmitDocAdapter: JsonAdapter<List<SubmitDoc>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SubmitDoc::class.java),
            emptySet(), "submittedDocs")

    @Volatile
    private var constructorRef: Constructor<AgreementsData>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("AgreementsData").append(')') }

    override fun fromJson(reader: JsonReader): AgreementsData {
        var country: String? = null
        var submittedOnDate: String? = null
        var client: ClientContent? = null
        var submittedDocs: List<SubmitDoc>? = null
        // Bitmask of parameters still to be defaulted; -1 starts with every bit set, and only bit
        // 3 (value 8, submittedDocs) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // country
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, while an absent key
                    // fails later with missingProperty, so the two cases report different errors.
                    country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
                            "country", reader)
                }
                // submittedOnDate
                1 -> {
                    submittedOnDate = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("submittedOnDate", "submittedOnDate", reader)
                }
                // client
                2 -> {
                    client = clientContentAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("client", "client", reader)
                }
                // submittedDocs
                3 -> {
                    submittedDocs = listOfSubmitDocAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("submittedDocs", "submittedDocs", reader)
                    // Clears bit 3: -1 and -9 gives -9, recording that submittedDocs came from the
                    // JSON.
                    mask0 = mask0 and -9
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -9 means submittedDocs was read, so no defaults are needed and the ordinary
        // constructor is used; the cast cannot meet null because any null already threw.
        if (mask0 == -9) {
            @Suppress("UNCHECKED_CAST")
            return AgreementsData(
                country = country ?: throw Util.missingProperty("country", "country", reader),
                submittedOnDate = submittedOnDate ?: throw Util.missingProperty("submittedOnDate",
                    "submittedOnDate", reader),
                client = client ?: throw Util.missingProperty("client", "client", reader),
                submittedDocs = submittedDocs as List<SubmitDoc>
            )
        } else {
            // A missing submittedDocs leaves mask0 at -1, so the constructor with the extra int
            // mask and DefaultConstructorMarker parameters is used, letting AgreementsData fill in
            // its own default for that property.
            val localConstructor: Constructor<AgreementsData> =
                this.constructorRef ?:
                    AgreementsData::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, ClientContent::class.java, List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot; the three required fields
            // still throw missingProperty when absent.
            return localConstructor.newInstance(
        country ?: throw Util.missingProperty("country", "country", reader),
        submittedOnDate ?: throw Util.missingProperty("submittedOnDate", "submittedOnDate",
                reader),
        client ?: throw Util.missingProperty("client", "client", reader),
            submittedDocs,
        mask0,
        null
            )
        }
    }

    /**
     * A null value is refused here; wrapping the adapter with nullSafe() lets a nullable
     * AgreementsData be written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AgreementsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("submittedOnDate")
        stringAdapter.toJson(writer, value_.submittedOnDate)
        writer.name("client")
        clientContentAdapter.toJson(writer, value_.client)
        writer.name("submittedDocs")
        listOfSubmitDocAdapter.toJson(writer, value_.submittedDocs)
        writer.endObject()
    }
}
