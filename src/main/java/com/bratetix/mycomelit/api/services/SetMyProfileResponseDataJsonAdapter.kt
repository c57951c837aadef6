/*
 * Converts between a JSON object and SetMyProfileResponseData, whose 27 properties share the
 * nullable type SetMyProfileResponseDataValue. Reading walks the object's keys, matches each one
 * against the options table to get an index, and decodes its value with one shared delegate
 * adapter into a local variable. The object is built only after the closing brace has been
 * consumed. Writing emits all 27 keys in the same order as the options table, passing each
 * property to that same delegate. The names in options, the indices in the when branches of
 * fromJson and the writer.name calls in toJson must be kept in step by hand.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SetMyProfileResponseDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SetMyProfileResponseData>() {
  /**
   * The position of each name is the index selectName returns: "isoCountryCode" is 0, "city" is 5
   * and "navigationLanguage" is 26. Inserting or reordering a name shifts every later index, so
   * the numbered branches in fromJson must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isoCountryCode", "isoLanguageCode",
      "address", "businessName", "cellnum", "city", "company", "country", "dateOfBirth", "distributor",
      "ecommerceUserId", "contactEmail", "firstName", "lastName", "language", "profilePictureBase64",
      "region", "state", "streetNumber", "vatNumber", "zipCode", "phoneNumber", "userType", "crmUserId",
      "receiveNewsletter", "preferredContactMethod", "navigationLanguage")

  /**
   * All 27 properties have the same type, so this single delegate serves every key in both
   * directions. The "isoCountryCode" argument names only the first property, even though the
   * adapter is reused for all of them.
   */
  private val nullableSetMyProfileResponseDataValueAdapter:
      JsonAdapter<SetMyProfileResponseDataValue?> =
      moshi.adapter(SetMyProfileResponseDataValue::class.java, emptySet(), "isoCountryCode")

  /**
   * The builder capacity is the exact length of the result: 21 characters for the prefix, 24 for
   * the type name and 1 for the closing parenthesis, totalling 46.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SetMyProfileResponseData").append(')')
  }

  /**
   * A key absent from the input leaves its local at null, so a missing key and a value the
   * delegate reads as null give the same result. An empty object yields an instance with every
   * property null. If a key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): SetMyProfileResponseData {
    // Fails unless the next token starts an object, so a top-level array or primitive is rejected
    // before any field is read.
    reader.beginObject()
    // Each local starts as null and changes only if its key is matched, which is why no
    // missing-property check is needed before the constructor call.
    var isoCountryCode: SetMyProfileResponseDataValue? = null
    var isoLanguageCode: SetMyProfileResponseDataValue? = null
    var address: SetMyProfileResponseDataValue? = null
    var businessName: SetMyProfileResponseDataValue? = null
    var cellnum: SetMyProfileResponseDataValue? = null
    var city: SetMyProfileResponseDataValue? = null
    var company: SetMyProfileResponseDataValue? = null
    var country: SetMyProfileResponseDataValue? = null
    var dateOfBirth: SetMyProfileResponseDataValue? = null
    var distributor: SetMyProfileResponseDataValue? = null
    var ecommerceUserId: SetMyProfileResponseDataValue? = null
    var contactEmail: SetMyProfileResponseDataValue? = null
    var firstName: SetMyProfileResponseDataValue? = null
    var lastName: SetMyProfileResponseDataValue? = null
    var language: SetMyProfileResponseDataValue? = null
    var profilePictureBase64: SetMyProfileResponseDataValue? = null
    var region: SetMyProfileResponseDataValue? = null
    var state: SetMyProfileResponseDataValue? = null
    var streetNumber: SetMyProfileResponseDataValue? = null
    var vatNumber: SetMyProfileResponseDataValue? = null
    var zipCode: SetMyProfileResponseDataValue? = null
    var phoneNumber: SetMyProfileResponseDataValue? = null
    var userType: SetMyProfileResponseDataValue? = null
    var crmUserId: SetMyProfileResponseDataValue? = null
    var receiveNewsletter: SetMyProfileResponseDataValue? = null
    var preferredContactMethod: SetMyProfileResponseDataValue? = null
    var navigationLanguage: SetMyProfileResponseDataValue? = null
    // Runs once per name/value pair until the reader reaches the object's closing brace.
    while (reader.hasNext()) {
      // On a match, selectName consumes the name and returns its index into options; for example,
      // the key "zipCode" returns 20 and its value is stored in zipCode. It returns -1 for any
      // name not in the table, including case variants such as "City".
      when (reader.selectName(options)) {
        0 -> isoCountryCode = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        1 -> isoLanguageCode = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        2 -> address = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        3 -> businessName = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        4 -> cellnum = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        5 -> city = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        6 -> company = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        7 -> country = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        8 -> dateOfBirth = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        9 -> distributor = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        10 -> ecommerceUserId = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        11 -> contactEmail = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        12 -> firstName = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        13 -> lastName = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        14 -> language = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        15 -> profilePictureBase64 = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        16 -> region = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        17 -> state = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        18 -> streetNumber = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        19 -> vatNumber = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        20 -> zipCode = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        21 -> phoneNumber = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        22 -> userType = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        23 -> crmUserId = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        24 -> receiveNewsletter = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        25 ->
            preferredContactMethod = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        26 -> navigationLanguage = nullableSetMyProfileResponseDataValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name; otherwise the next selectName call
          // would land on that value instead of the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is positioned after this object for whatever the
    // caller reads next.
    reader.endObject()
    // Arguments are passed by name, so their order here need not match the constructor's parameter
    // order.
    return SetMyProfileResponseData(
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
      navigationLanguage = navigationLanguage,
    )
  }

  /**
   * A null top-level value is rejected with an exception rather than written as JSON null. Callers
   * that need to write null must wrap this adapter with nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value: SetMyProfileResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every one of the 27 names is written whatever the property's value. How a null property
    // finally appears in the output depends on the delegate and on the writer's settings.
    writer.beginObject()
    writer.name("isoCountryCode")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.isoCountryCode)
    writer.name("isoLanguageCode")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.isoLanguageCode)
    writer.name("address")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.address)
    writer.name("businessName")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.businessName)
    writer.name("cellnum")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.cellnum)
    writer.name("city")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.city)
    writer.name("company")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.company)
    writer.name("country")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.country)
    writer.name("dateOfBirth")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.dateOfBirth)
    writer.name("distributor")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.distributor)
    writer.name("ecommerceUserId")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.ecommerceUserId)
    writer.name("contactEmail")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.contactEmail)
    writer.name("firstName")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.lastName)
    writer.name("language")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.language)
    writer.name("profilePictureBase64")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.profilePictureBase64)
    writer.name("region")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.region)
    writer.name("state")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.state)
    writer.name("streetNumber")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.streetNumber)
    writer.name("vatNumber")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.vatNumber)
    writer.name("zipCode")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.zipCode)
    writer.name("phoneNumber")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.phoneNumber)
    writer.name("userType")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.userType)
    writer.name("crmUserId")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.crmUserId)
    writer.name("receiveNewsletter")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.receiveNewsletter)
    writer.name("preferredContactMethod")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.preferredContactMethod)
    writer.name("navigationLanguage")
    nullableSetMyProfileResponseDataValueAdapter.toJson(writer, value.navigationLanguage)
    // Closes the object opened by beginObject; the names and values are written in the same order
    // as the options table.
    writer.endObject()
  }
}
