/*
 * Maps UltraUltoAddressbookItem to and from a JSON object with 22 named properties, using Moshi.
 * fromJson reads names in any order into locals and keeps a bitmask of which defaulted properties
 * were seen, then builds the item through the public constructor when every one was present, or
 * otherwise through a reflectively found constructor that takes the mask. toJson writes every
 * property back under the same names. Other adapters come from the Moshi instance given to the
 * constructor, one per value type, and are shared by all properties of that type.
 */
package com.bratetix.database_ultra.model.addressbook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UltraUltoAddressbookItemJsonAdapter(moshi: Moshi) :
        JsonAdapter<UltraUltoAddressbookItem>() {

  /**
   * The position of each name here is the index selectName returns, and fromJson uses that index
   * both as its when branch and as the mask bit it clears, so reordering or inserting names would
   * shift every bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "addressbookId", "status",
      "kr", "logicalAddress", "name", "password", "rfidCode", "visible", "mapsImage", "relayId",
      "remoteServer", "logo", "sbcAddress", "topAddress", "indirectAddress", "secondName",
      "description", "uuid", "position", "hash", "error")

  /**
   * One adapter per value type, reused for every property of that type in both directions.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  private val ultraRowStatusAdapter: JsonAdapter<UltraRowStatus> =
      moshi.adapter(UltraRowStatus::class.java, emptySet(), "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logicalAddress")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "visible")

  /**
   * Holds the reflective constructor after its first lookup so later partial objects skip
   * getDeclaredConstructor; volatile makes a stored reference visible to other threads, and two
   * threads racing both store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UltraUltoAddressbookItem>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UltraUltoAddressbookItem").append(')')
  }

  /**
   * Throws JsonDataException when a property is explicitly null or when status or name is absent;
   * unknown properties are ignored, and a repeated property keeps its last value.
   */
  override fun fromJson(reader: JsonReader): UltraUltoAddressbookItem {
    var id: Long? = 0L
    var addressbookId: Long? = 0L
    var status: UltraRowStatus? = null
    var rowKr: Long? = 0L
    var logicalAddress: String? = null
    var name: String? = null
    var password: String? = null
    var rFIDCode: String? = null
    var visible: Boolean? = false
    var mapsImageId: Long? = 0L
    var relayId: Long? = 0L
    var remoteServer: String? = null
    var logoImageId: Long? = 0L
    var sbcAddress: Long? = 0L
    var topAddress: Long? = 0L
    var indirectAddress: String? = null
    var secondaryName: String? = null
    var description: String? = null
    var uuid: Long? = 0L
    var position: Long? = 0L
    var hash: String? = null
    var error: Boolean? = false
    // Starts with all 32 bits set; reading the property at options index i clears bit i, so a set
    // bit among 0 to 21 marks a property absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The returned index follows the order in options; -1 means the name is not one of the 22
      // known ones.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well as the name so the reader stays aligned on the next name.
          reader.skipValue()
        }
        0 -> {
          // A JSON null is rejected here rather than stored, so a non-null local always means the
          // property was read with a real value.
          id = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
          // Index 0 clears bit 0; for kr at index 3 the mask becomes 0xfffffff7, clearing bit 3.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          addressbookId = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("addressbookId", "addressbookId", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // No mask bit is cleared for status or name, so bits 2 and 5 stay set whatever the
          // input; these two are checked for presence only when the item is built.
          status = ultraRowStatusAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("status", "status", reader)
        }
        3 -> {
          rowKr = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("kr", "kr", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          logicalAddress = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("logicalAddress", "logicalAddress", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
        }
        6 -> {
          password = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("password", "password", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          rFIDCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("rfidCode", "rfidCode", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          visible = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("visible", "visible", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          mapsImageId = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("mapsImage", "mapsImage", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          relayId = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("relayId", "relayId", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          remoteServer = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("remoteServer", "remoteServer", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          logoImageId = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("logo", "logo", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          sbcAddress = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sbcAddress", "sbcAddress", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          topAddress = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("topAddress", "topAddress", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          indirectAddress = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("indirectAddress", "indirectAddress", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          secondaryName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("secondName", "secondName", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          description = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("description", "description", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          uuid = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("uuid", "uuid", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          position = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("position", "position", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          hash = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hash", "hash", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          error = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("error", "error", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
    }
  }
    reader.endObject()
    // 0xffc00024 has bits 2 and 5 set plus bits 22 to 31, which are never touched, so equality
    // means all 20 defaulted properties were read. If, for example, "hash" (index 20) is missing,
    // bit 20 stays set, the mask is 0xffd00024 and the else branch runs.
    if (mask0 == 0xffc00024.toInt()) {
      // All parameters with default values are present, use the primary constructor
      return UltraUltoAddressbookItem(
          id = id!!,
          addressbookId = addressbookId!!,
          status = status ?: throw Util.missingProperty("status", "status", reader),
          kr = rowKr!!,
          logicalAddress = logicalAddress as String,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          password = password as String,
          rfidCode = rFIDCode as String,
          visible = visible!!,
          mapsImage = mapsImageId!!,
          relayId = relayId!!,
          remoteServer = remoteServer as String,
          logo = logoImageId!!,
          sbcAddress = sbcAddress!!,
          topAddress = topAddress!!,
          indirectAddress = indirectAddress as String,
          secondName = secondaryName as String,
          description = description as String,
          uuid = uuid!!,
          position = position!!,
          hash = hash as String,
          error = error!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<UltraUltoAddressbookItem> =
          this.constructorRef ?: UltraUltoAddressbookItem::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, UltraRowStatus::class.java,
          Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stored only after a successful lookup; if getDeclaredConstructor throws, the field
            // stays null and the next call retries.
            this.constructorRef = it
          }
      // Arguments follow the constructor's parameter order, then the mask, then null for the
      // marker parameter; properties whose bit is still set get the item's declared defaults,
      // while status and name throw missingProperty if they were never read.
      return localConstructor.newInstance(
          id,
          addressbookId,
          status ?: throw Util.missingProperty("status", "status", reader),
          rowKr,
          logicalAddress,
          name ?: throw Util.missingProperty("name", "name", reader),
          password,
          rFIDCode,
          visible,
          mapsImageId,
          relayId,
          remoteServer,
          logoImageId,
          sbcAddress,
          topAddress,
          indirectAddress,
          secondaryName,
          description,
          uuid,
          position,
          hash,
          error,
          mask0,
          null
      )
    }
  }

  /**
   * A null item is refused with NullPointerException, so nullable values need this adapter wrapped
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UltraUltoAddressbookItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written every time, in the same order and under the same names as options,
    // so an object written here can be read back by fromJson without taking the reflective path.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("addressbookId")
    longAdapter.toJson(writer, value_.addressbookId)
    writer.name("status")
    ultraRowStatusAdapter.toJson(writer, value_.status)
    writer.name("kr")
    longAdapter.toJson(writer, value_.kr)
    writer.name("logicalAddress")
    stringAdapter.toJson(writer, value_.logicalAddress)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("rfidCode")
    stringAdapter.toJson(writer, value_.rfidCode)
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.name("mapsImage")
    longAdapter.toJson(writer, value_.mapsImage)
    writer.name("relayId")
    longAdapter.toJson(writer, value_.relayId)
    writer.name("remoteServer")
    stringAdapter.toJson(writer, value_.remoteServer)
    writer.name("logo")
    longAdapter.toJson(writer, value_.logo)
    writer.name("sbcAddress")
    longAdapter.toJson(writer, value_.sbcAddress)
    writer.name("topAddress")
    longAdapter.toJson(writer, value_.topAddress)
    writer.name("indirectAddress")
    stringAdapter.toJson(writer, value_.indirectAddress)
    writer.name("secondName")
    stringAdapter.toJson(writer, value_.secondName)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("uuid")
    longAdapter.toJson(writer, value_.uuid)
    writer.name("position")
    longAdapter.toJson(writer, value_.position)
    writer.name("hash")
    stringAdapter.toJson(writer, value_.hash)
    writer.name("error")
    booleanAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
