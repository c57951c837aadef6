/*
 * Converts MyProfileData to and from JSON with Moshi. Reading walks the object once, matches each
 * key against the options table by index, decodes the value with one of three delegate adapters
 * into a local variable, and only after endObject builds MyProfileData from those locals. Writing
 * emits every property under its fixed key, in the same order as the table. The options table and
 * the when branches in fromJson share one index numbering, so they must change together.
 * loginEmail is the only property that must be present and non-null; every other property may be
 * absent or null.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyProfileDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyProfileData>() {
    /**
     * Key table for selectName; the position of each name is the index the when in fromJson
     * matches on, e.g. "city" is 6, so inserting a name here shifts every branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "loginEmail",
            "isoCountryCode",
            "isoLanguageCode",
            "address",
            "businessName",
            "cellnum",
            "city",
            "company",
            "country",
            "dateOfBirth",
            "distributor",
            "ecommerceUserId",
            "contactEmail",
            "firstName",
            "lastName",
            "language",
            "profilePictureUrl",
            "region",
            "state",
            "streetNumber",
            "vatNumber",
            "zipCode",
            "phoneNumber",
            "userType",
            "crmUserId",
            "receiveNewsletter",
            "preferredContactMethod",
            "navigationLanguage",
        )

    /**
     * Delegate for the required loginEmail; the trailing name argument is only a label for lookup
     * errors, and fromJson still checks its result for null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "loginEmail",
        )

    /**
     * Shared by all 26 optional string properties; it asks Moshi for the same String type as
     * stringAdapter, with isoCountryCode only as a label.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "isoCountryCode",
        )

    /**
     * The boxed Boolean type lets receiveNewsletter stay null when the key is absent or holds JSON
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "receiveNewsletter",
        )

    /**
     * Capacity 35 equals the length of the result, GeneratedJsonAdapter(MyProfileData): 21 + 13 +
     * 1 characters.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(")
            append("MyProfileData")
            append(')')
        }

    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    override fun fromJson(reader: JsonReader): MyProfileData {
        // Every property starts as null; for any key other than loginEmail, an absent key and an
        // explicit null end up the same.
        var loginEmail: String? = null
        var isoCountryCode: String? = null
        var isoLanguageCode: String? = null
        var address: String? = null
        var businessName: String? = null
        var cellnum: String? = null
        var city: String? = null
        var company: String? = null
        var country: String? = null
        var dateOfBirth: String? = null
        var distributor: String? = null
        var ecommerceUserId: String? = null
        var contactEmail: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var language: String? = null
        var profilePictureUrl: String? = null
        var region: String? = null
        var state: String? = null
        var streetNumber: String? = null
        var vatNumber: String? = null
        var zipCode: String? = null
        var phoneNumber: String? = null
        var userType: String? = null
        var crmUserId: String? = null
        var receiveNewsletter: Boolean? = null
        var preferredContactMethod: String? = null
        var navigationLanguage: String? = null
        reader.beginObject()
        // Keys may come in any order; a repeated key overwrites the earlier value, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the name is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is dropped together with its whole value, nested objects
                    // included, so extra fields are ignored.
                    reader.skipValue()
                }
                0 -> {
                    loginEmail = stringAdapter.fromJson(reader)
                    // An explicit "loginEmail": null fails here, with the key named in the error;
                    // a missing key is caught later, when the object is built.
                    if (loginEmail == null) {
                        throw Util.unexpectedNull(
                            "loginEmail",
                            "loginEmail",
                            reader,
                        )
                    }
                }
                1 -> {
                    // Optional fields take a string or JSON null as is; e.g.
                    // {"loginEmail":"a","city":null} leaves city null.
                    isoCountryCode = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    isoLanguageCode = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    address = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    businessName = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    cellnum = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    city = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    company = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    country = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    distributor = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    ecommerceUserId = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    contactEmail = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    language = nullableStringAdapter.fromJson(reader)
                }
                16 -> {
                    profilePictureUrl = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    region = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    state = nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    streetNumber = nullableStringAdapter.fromJson(reader)
                }
                20 -> {
                    vatNumber = nullableStringAdapter.fromJson(reader)
                }
                21 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                }
                22 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                }
                23 -> {
                    userType = nullableStringAdapter.fromJson(reader)
                }
                24 -> {
                    crmUserId = nullableStringAdapter.fromJson(reader)
                }
                25 -> {
                    // A non-boolean value such as "yes" is rejected by the Boolean adapter rather
                    // than coerced.
                    receiveNewsletter = nullableBooleanAdapter.fromJson(reader)
                }
                26 -> {
                    preferredContactMethod = nullableStringAdapter.fromJson(reader)
                }
                27 -> {
                    navigationLanguage = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        // endObject must run before the result is built, so the reader ends up past the closing
        // brace for whatever encloses this object.
        reader.endObject()
        // Only loginEmail is checked at this point: {"city":"x"} with no loginEmail reaches the
        // elvis below and fails with a missing-property error.
        return MyProfileData(
            loginEmail =
                loginEmail
                    ?: throw Util.missingProperty(
                        "loginEmail",
                        "loginEmail",
                        reader,
                    ),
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
            profilePictureUrl = profilePictureUrl,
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
     * Writes all 28 keys in the order of the options table, null ones included; whether a null
     * value actually appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: MyProfileData?,
    ) {
        // A null object is rejected instead of being written as JSON null; callers that need null
        // output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loginEmail")
        stringAdapter.toJson(
            writer,
            value_.loginEmail,
        )
        writer.name("isoCountryCode")
        nullableStringAdapter.toJson(
            writer,
            value_.isoCountryCode,
        )
        writer.name("isoLanguageCode")
        nullableStringAdapter.toJson(
            writer,
            value_.isoLanguageCode,
        )
        writer.name("address")
        nullableStringAdapter.toJson(
            writer,
            value_.address,
        )
        writer.name("businessName")
        nullableStringAdapter.toJson(
            writer,
            value_.businessName,
        )
        writer.name("cellnum")
        nullableStringAdapter.toJson(
            writer,
            value_.cellnum,
        )
        writer.name("city")
        nullableStringAdapter.toJson(
            writer,
            value_.city,
        )
        writer.name("company")
        nullableStringAdapter.toJson(
            writer,
            value_.company,
        )
        writer.name("country")
        nullableStringAdapter.toJson(
            writer,
            value_.country,
        )
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(
            writer,
            value_.dateOfBirth,
        )
        writer.name("distributor")
        nullableStringAdapter.toJson(
            writer,
            value_.distributor,
        )
        writer.name("ecommerceUserId")
        nullableStringAdapter.toJson(
            writer,
            value_.ecommerceUserId,
        )
        writer.name("contactEmail")
        nullableStringAdapter.toJson(
            writer,
            value_.contactEmail,
        )
        writer.name("firstName")
        nullableStringAdapter.toJson(
            writer,
            value_.firstName,
        )
        writer.name("lastName")
        nullableStringAdapter.toJson(
            writer,
            value_.lastName,
        )
        writer.name("language")
        nullableStringAdapter.toJson(
            writer,
            value_.language,
        )
        writer.name("profilePictureUrl")
        nullableStringAdapter.toJson(
            writer,
            value_.profilePictureUrl,
        )
        writer.name("region")
        nullableStringAdapter.toJson(
            writer,
            value_.region,
        )
        writer.name("state")
        nullableStringAdapter.toJson(
            writer,
            value_.state,
        )
        writer.name("streetNumber")
        nullableStringAdapter.toJson(
            writer,
            value_.streetNumber,
        )
        writer.name("vatNumber")
        nullableStringAdapter.toJson(
            writer,
            value_.vatNumber,
        )
        writer.name("zipCode")
        nullableStringAdapter.toJson(
            writer,
            value_.zipCode,
        )
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(
            writer,
            value_.phoneNumber,
        )
        writer.name("userType")
        nullableStringAdapter.toJson(
            writer,
            value_.userType,
        )
        writer.name("crmUserId")
        nullableStringAdapter.toJson(
            writer,
            value_.crmUserId,
        )
        writer.name("receiveNewsletter")
        // The boxed adapter writes a null receiveNewsletter as null, not false.
        nullableBooleanAdapter.toJson(
            writer,
            value_.receiveNewsletter,
        )
        writer.name("preferredContactMethod")
        nullableStringAdapter.toJson(
            writer,
            value_.preferredContactMethod,
        )
        writer.name("navigationLanguage")
        nullableStringAdapter.toJson(
            writer,
            value_.navigationLanguage,
        )
        // Closes the one object opened above; every write in this method has to stay between
        // beginObject and endObject.
        writer.endObject()
    }
}
