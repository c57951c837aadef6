/*
 * Turns JSON objects into SiteRequest values and writes them back, using Moshi's reader and writer
 * with a separate adapter per property type. fromJson reads keys in any order, skipping unknown
 * ones. It records which of the four defaulted properties appeared in a bit mask. When all four
 * are present it calls the regular constructor. Otherwise it calls the Kotlin defaults constructor
 * through reflection with that mask, looked up once and cached in constructorRef. toJson always
 * writes all seven keys in a fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SiteRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SiteRequest>() {
  /**
   * Key order here fixes the indices that selectName returns in fromJson, so 0 is type and 6 is
   * siteContext; reordering the names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "address",
      "imageBase64", "notes", "userMetadata", "siteContext")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val siteResponseAddressAdapter: JsonAdapter<SiteResponseAddress> =
      moshi.adapter(SiteResponseAddress::class.java, emptySet(), "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userMetadata")

  @Volatile
  private var constructorRef: Constructor<SiteRequest>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SiteRequest").append(')') }

  override fun fromJson(reader: JsonReader): SiteRequest {
    var type: String? = null
    var name: String? = null
    var address: SiteResponseAddress? = null
    var imageBase64: String? = null
    var notes: String? = null
    var userMetadata: String? = null
    var siteContext: String? = null
    // All bits start set, meaning use the default. Reading a defaulted property clears the bit
    // matching its constructor position: imageBase64 is bit 3, notes bit 4, userMetadata bit 5 and
    // siteContext bit 6.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> address = siteResponseAddressAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("address", "address", reader)
        3 -> {
          imageBase64 = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("imageBase64", "imageBase64", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          notes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notes", "notes",
              reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          // A JSON null is accepted here and still clears bit 5, so an explicit null replaces the
          // default, while an absent key keeps it.
          userMetadata = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          siteContext = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("siteContext",
              "siteContext", reader)
          mask = mask and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff87 is -1 with bits 3 to 6 cleared, so it is reached only when all four defaulted
    // keys were read. For example, if notes is missing, bit 4 stays set and mask is 0xffffff97,
    // which sends control to the reflective path.
    if (mask == 0xffffff87.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor
      return SiteRequest(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          address = address ?: throw Util.missingProperty("address", "address", reader),
          imageBase64 = imageBase64!!,
          notes = notes!!,
          userMetadata = userMetadata,
          siteContext = siteContext!!
      )
    }
    // Some defaulted parameters are missing: use the synthetic defaults constructor with the mask
    val localConstructor: Constructor<SiteRequest> = this.constructorRef ?:
        SiteRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        SiteResponseAddress::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing mask tells the synthetic constructor which arguments to replace with defaults,
    // and the null fills its marker parameter; required properties still throw missingProperty
    // first.
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        address ?: throw Util.missingProperty("address", "address", reader),
        imageBase64,
        notes,
        userMetadata,
        siteContext,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SiteRequest?) {
    // A non-null contract is enforced here rather than writing JSON null; callers needing null
    // support wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("address")
    siteResponseAddressAdapter.toJson(writer, value_.address)
    writer.name("imageBase64")
    stringAdapter.toJson(writer, value_.imageBase64)
    writer.name("notes")
    stringAdapter.toJson(writer, value_.notes)
    writer.name("userMetadata")
    // The only property allowed to be null, so it goes through the nullable adapter, unlike the
    // other six.
    nullableStringAdapter.toJson(writer, value_.userMetadata)
    writer.name("siteContext")
    stringAdapter.toJson(writer, value_.siteContext)
    writer.endObject()
  }
}
