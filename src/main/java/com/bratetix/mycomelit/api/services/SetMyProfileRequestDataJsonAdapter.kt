/*
 * Converts SetMyProfileRequestData to and from a JSON object with 27 keys, each holding a
 * SetMyProfileRequestDataValue or null. All 27 properties share one nullable adapter fetched from
 * Moshi when this adapter is built. Reading walks the object key by key and clears one mask bit
 * per key seen. When every key appeared, it calls the constructor directly; otherwise it calls the
 * cached reflective defaults constructor with that mask, so absent keys get their declared
 * defaults. Writing emits all 27 names in the same order as the option list.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to look up the value adapter during construction and is not kept
 * afterwards.
 */
class SetMyProfileRequestDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SetMyProfileRequestData>() {
  /**
   * Position in this list is the index selectName returns, and index n is also the mask bit
   * cleared in fromJson and the constructor argument position. Inserting or reordering a name
   * therefore means changing the matching when branch, its bit constant and both argument lists
   * together. Example: firstName sits at index 12, so reading it clears bit 12 (0x1000).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isoCountryCode",
      "isoLanguageCode", "address", "businessName", "cellnum", "city", "company", "country",
      "dateOfBirth", "distributor", "ecommerceUserId", "contactEmail", "firstName", "lastName",
      "language", "profilePictureBase64", "region", "state", "streetNumber", "vatNumber", "zipCode",
      "phoneNumber", "userType", "crmUserId", "receiveNewsletter", "preferredContactMethod",
      "navigationLanguage")

  /**
   * One adapter instance serves every property because they all have the same type; the name
   * passed is the first property's only. It is declared nullable, so a JSON null read through it
   * yields null instead of an object.
   */
  private val nullableSetMyProfileRequestDataValueAdapter:
      JsonAdapter<SetMyProfileRequestDataValue?> =
      moshi.adapter(SetMyProfileRequestDataValue::class.java, emptySet(), "isoCountryCode")

  @Volatile
  private var constructorRef: Constructor<SetMyProfileRequestData>? = null

  /**
   * Capacity 45 is the exact result length: 21 characters of prefix, 23 of class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SetMyProfileRequestData").append(')') }

  /**
   * Expects the reader positioned at a JSON object and consumes it entirely; any other token makes
   * beginObject throw.
   */
  override fun fromJson(reader: JsonReader): SetMyProfileRequestData {
    // Starting at -1 sets bits 0–26, each meaning "key not seen, use the default"; bits 27–31 are
    // never cleared.
    var mask0 = -1
    // Every local starts null, so an absent key and a key sent as JSON null both leave null here;
    // only the mask distinguishes them.
    var isoCountryCode: SetMyProfileRequestDataValue? = null
    var isoLanguageCode: SetMyProfileRequestDataValue? = null
    var address: SetMyProfileRequestDataValue? = null
    var businessName: SetMyProfileRequestDataValue? = null
    var cellnum: SetMyProfileRequestDataValue? = null
    var city: SetMyProfileRequestDataValue? = null
    var company: SetMyProfileRequestDataValue? = null
    var country: SetMyProfileRequestDataValue? = null
    var dateOfBirth: SetMyProfileRequestDataValue? = null
    var distributor: SetMyProfileRequestDataValue? = null
    var ecommerceUserId: SetMyProfileRequestDataValue? = null
    var contactEmail: SetMyProfileRequestDataValue? = null
    var firstName: SetMyProfileRequestDataValue? = null
    var lastName: SetMyProfileRequestDataValue? = null
    var language: SetMyProfileRequestDataValue? = null
    var profilePictureBase64: SetMyProfileRequestDataValue? = null
    var region: SetMyProfileRequestDataValue? = null
    var state: SetMyProfileRequestDataValue? = null
    var streetNumber: SetMyProfileRequestDataValue? = null
    var vatNumber: SetMyProfileRequestDataValue? = null
    var zipCode: SetMyProfileRequestDataValue? = null
    var phoneNumber: SetMyProfileRequestDataValue? = null
    var userType: SetMyProfileRequestDataValue? = null
    var crmUserId: SetMyProfileRequestDataValue? = null
    var receiveNewsletter: SetMyProfileRequestDataValue? = null
    var preferredContactMethod: SetMyProfileRequestDataValue? = null
    var navigationLanguage: SetMyProfileRequestDataValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isoCountryCode = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          // A repeated key overwrites the earlier value and clears the same bit again, so the last
          // occurrence wins.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isoLanguageCode = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          address = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          businessName = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          cellnum = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          city = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          company = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          country = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // Each constant is the bitwise NOT of 1 shl index, e.g. index 8 gives ~0x100 =
          // 0xfffffeff.
          dateOfBirth = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          distributor = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          ecommerceUserId = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          contactEmail = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          firstName = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          lastName = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          language = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          profilePictureBase64 = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          region = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          state = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          streetNumber = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          vatNumber = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          zipCode = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          phoneNumber = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          userType = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          crmUserId = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          receiveNewsletter = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          preferredContactMethod = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          navigationLanguage = nullableSetMyProfileRequestDataValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys not in the option list are discarded whole, nested content included, and leave
          // the mask unchanged.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xf8000000 only when bits 0–26 are all cleared, i.e. each of the 27 keys appeared at
    // least once, while the five top bits remain from the initial -1. Example: all 27 keys give -1
    // and ~0x7ffffff = 0xf8000000, so the plain constructor runs; missing even one key leaves its
    // bit set and routes to the reflective branch.
    if (mask0 == 0xf8000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return SetMyProfileRequestData(
        isoCountryCode = isoCountryCode,
        isoLanguageCode = isoLanguageCode,
        address = address,
        businessName = businessName,
        cellnum = cellnum,
        city = city,
        company = company,
        country = country,
        dateOfBirth = dateOfBirth,
        distributor = distributor,
        ecommerceUserId = ecommerceUserId,
        contactEmail = contactEmail,
        firstName = firstName,
        lastName = lastName,
        language = language,
        profilePictureBase64 = profilePictureBase64,
        region = region,
        state = state,
        streetNumber = streetNumber,
        vatNumber = vatNumber,
        zipCode = zipCode,
        phoneNumber = phoneNumber,
        userType = userType,
        crmUserId = crmUserId,
        receiveNewsletter = receiveNewsletter,
        preferredContactMethod = preferredContactMethod,
        navigationLanguage = navigationLanguage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default-mask and
      // DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // The lookup signature is the 27 property types followed by the int mask and the marker
      // type, matching the synthetic constructor Kotlin emits for constructors with default
      // arguments.
      if (localConstructor == null) {
        localConstructor = SetMyProfileRequestData::class.java.getDeclaredConstructor(
            SetMyProfileRequestDataValue::class.java, // isoCountryCode
            SetMyProfileRequestDataValue::class.java, // isoLanguageCode
            SetMyProfileRequestDataValue::class.java, // address
            SetMyProfileRequestDataValue::class.java, // businessName
            SetMyProfileRequestDataValue::class.java, // cellnum
            SetMyProfileRequestDataValue::class.java, // city
            SetMyProfileRequestDataValue::class.java, // company
            SetMyProfileRequestDataValue::class.java, // country
            SetMyProfileRequestDataValue::class.java, // dateOfBirth
            SetMyProfileRequestDataValue::class.java, // distributor
            SetMyProfileRequestDataValue::class.java, // ecommerceUserId
            SetMyProfileRequestDataValue::class.java, // contactEmail
            SetMyProfileRequestDataValue::class.java, // firstName
            SetMyProfileRequestDataValue::class.java, // lastName
            SetMyProfileRequestDataValue::class.java, // language
            SetMyProfileRequestDataValue::class.java, // profilePictureBase64
            SetMyProfileRequestDataValue::class.java, // region
            SetMyProfileRequestDataValue::class.java, // state
            SetMyProfileRequestDataValue::class.java, // streetNumber
            SetMyProfileRequestDataValue::class.java, // vatNumber
            SetMyProfileRequestDataValue::class.java, // zipCode
            SetMyProfileRequestDataValue::class.java, // phoneNumber
            SetMyProfileRequestDataValue::class.java, // userType
            SetMyProfileRequestDataValue::class.java, // crmUserId
            SetMyProfileRequestDataValue::class.java, // receiveNewsletter
            SetMyProfileRequestDataValue::class.java, // preferredContactMethod
            SetMyProfileRequestDataValue::class.java, // navigationLanguage
            Integer.TYPE,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Storing the result lets later calls skip the reflective lookup.
        this.constructorRef = localConstructor
      }

      // mask0 is passed as the default mask: for each set bit the constructor ignores the argument
      // given (null here) and uses the declared default. Example: JSON holding only firstName
      // leaves mask0 = 0xffffefff, so firstName gets the read value and the other 26 properties
      // get their defaults. A key sent as explicit JSON null still cleared its bit, so that
      // property becomes null rather than its default.
      return localConstructor.newInstance(
          isoCountryCode,
          isoLanguageCode,
          address,
          businessName,
          cellnum,
          city,
          company,
          country,
          dateOfBirth,
          distributor,
          ecommerceUserId,
          contactEmail,
          firstName,
          lastName,
          language,
          profilePictureBase64,
          region,
          state,
          streetNumber,
          vatNumber,
          zipCode,
          phoneNumber,
          userType,
          crmUserId,
          receiveNewsletter,
          preferredContactMethod,
          navigationLanguage,
          mask0,
          null
      ) // DefaultConstructorMarker
    }
  }

  /**
   * Writes every property unconditionally in option order, handing null properties to the shared
   * nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value_: SetMyProfileRequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // With the writer's serializeNulls off, a name followed by a null value is dropped, so reading
    // that output back applies the constructor default instead of restoring null.
    writer.name("isoCountryCode")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.isoCountryCode)
    writer.name("isoLanguageCode")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.isoLanguageCode)
    writer.name("address")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.address)
    writer.name("businessName")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.businessName)
    writer.name("cellnum")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.cellnum)
    writer.name("city")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.city)
    writer.name("company")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.company)
    writer.name("country")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.country)
    writer.name("dateOfBirth")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("distributor")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.distributor)
    writer.name("ecommerceUserId")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.ecommerceUserId)
    writer.name("contactEmail")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.contactEmail)
    writer.name("firstName")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.lastName)
    writer.name("language")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.language)
    writer.name("profilePictureBase64")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.profilePictureBase64)
    writer.name("region")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.region)
    writer.name("state")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.state)
    writer.name("streetNumber")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.streetNumber)
    writer.name("vatNumber")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.vatNumber)
    writer.name("zipCode")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.zipCode)
    writer.name("phoneNumber")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.phoneNumber)
    writer.name("userType")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.userType)
    writer.name("crmUserId")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.crmUserId)
    writer.name("receiveNewsletter")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.receiveNewsletter)
    writer.name("preferredContactMethod")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.preferredContactMethod)
    writer.name("navigationLanguage")
    nullableSetMyProfileRequestDataValueAdapter.toJson(writer, value_.navigationLanguage)
    writer.endObject()
  }
}
