/*
 * Maps UserProfile objects to and from JSON objects with up to twenty-two string keys, using
 * Moshi. fromJson reads every known key through one shared nullable String adapter, skips unknown
 * keys, and records which keys appeared by clearing bits in an int mask. When all keys appeared it
 * calls the constructor directly. Otherwise it calls a reflectively found constructor that also
 * takes the mask, so absent properties take their defaults. The found constructor is cached in a
 * field shared by all calls, and toJson writes every key back in the same fixed order.
 */
package com.bratetix.mycomelit.api.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserProfile>() {

    /**
     * The position of each name here is the index selectName returns, and index i pairs with bit 1
     * shl i in mask0. The list, the when branches and the bit constants must be reordered together
     * or values will land in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isoCountryCode",
        "isoLanguageCode",
        "address",
        "businessName",
        "cellnum",
        "city",
        "company",
        "dateOfBirth",
        "distributor",
        "firstName",
        "lastName",
        "profilePictureBase64",
        "region",
        "state",
        "streetNumber",
        "vatNumber",
        "zipCode",
        "phoneNumber",
        "userType",
        "receiveNewsletter",
        "preferredContactMethod",
        "navigationLanguage",
    )

    /**
     * Every property is a nullable String, so one adapter serves all twenty-two, for both reading
     * and writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "isoCountryCode")

    /**
     * Holds the reflective constructor once it has been found. Volatile lets a value stored by one
     * thread be seen by others; two threads racing on a null field both do the lookup and store
     * equal results, which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<UserProfile>? = null

    /**
     * The capacity 33 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 11 for "UserProfile" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UserProfile").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UserProfile {
        // Starts as -1, with all 32 bits set. Each key read clears its own bit, so after the loop
        // a bit still set means that property's key never appeared.
        var mask0 = -1
        var isoCountryCode: String? = null
        var isoLanguageCode: String? = null
        var address: String? = null
        var businessName: String? = null
        var cellnum: String? = null
        var city: String? = null
        var company: String? = null
        var dateOfBirth: String? = null
        var distributor: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var profilePictureBase64: String? = null
        var region: String? = null
        var state: String? = null
        var streetNumber: String? = null
        var vatNumber: String? = null
        var zipCode: String? = null
        var phoneNumber: String? = null
        var userType: String? = null
        var receiveNewsletter: String? = null
        var preferredContactMethod: String? = null
        var navigationLanguage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here still clears the bit. The property then gets null, not its
                    // default, because a key that is present counts even when its value is null.
                    isoCountryCode = nullableStringAdapter.fromJson(reader)
                    // 1.inv() is every bit except bit 0, so only the isoCountryCode flag is
                    // cleared. If a key repeats, the later value wins and the bit simply stays
                    // clear.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    isoLanguageCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    businessName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    cellnum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    company = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    distributor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    profilePictureBase64 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    region = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    streetNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    vatNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    userType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    receiveNewsletter = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    preferredContactMethod = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    navigationLanguage = nullableStringAdapter.fromJson(reader)
                    // 2097152 is 1 shl 21, the highest of the twenty-two flag bits; bits 22 to 31
                    // are never touched in this loop.
                    mask0 = mask0 and 2097152.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key must be consumed too, or the next
                    // hasNext/selectName call would land on that value instead of the next name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for whoever called the
        // adapter.
        reader.endObject()
        // 0xffc00000 has the low 22 bits clear and the high 10 set, which is what mask0 becomes
        // once every key has appeared. For example, if zipCode (bit 16) is missing, mask0 ends as
        // 0xffc10000, this test fails and the reflective branch runs.
        if (mask0 == 0xffc00000.toInt()) {
            // Every property was present, so call the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return UserProfile(
                isoCountryCode = isoCountryCode,
                isoLanguageCode = isoLanguageCode,
                address = address,
                businessName = businessName,
                cellnum = cellnum,
                city = city,
                company = company,
                dateOfBirth = dateOfBirth,
                distributor = distributor,
                firstName = firstName,
                lastName = lastName,
                profilePictureBase64 = profilePictureBase64,
                region = region,
                state = state,
                streetNumber = streetNumber,
                vatNumber = vatNumber,
                zipCode = zipCode,
                phoneNumber = phoneNumber,
                userType = userType,
                receiveNewsletter = receiveNewsletter,
                preferredContactMethod = preferredContactMethod,
                navigationLanguage = navigationLanguage,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<UserProfile> = this.constructorRef ?:
                UserProfile::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    // Caches the constructor so only the first partial object pays for the lookup.
                    // The parameter list, twenty-two Strings then an int mask and the marker type,
                    // must match UserProfile's declared constructor exactly, or
                    // getDeclaredConstructor throws NoSuchMethodException.
                    this.constructorRef = it
                }
            // The arguments follow the same order as the lookup: the twenty-two values, then
            // mask0, whose set low bits tell the constructor which parameters to replace with
            // defaults, then null for the marker slot. Any exception thrown inside the constructor
            // reaches the caller wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                isoCountryCode,
                isoLanguageCode,
                address,
                businessName,
                cellnum,
                city,
                company,
                dateOfBirth,
                distributor,
                firstName,
                lastName,
                profilePictureBase64,
                region,
                state,
                streetNumber,
                vatNumber,
                zipCode,
                phoneNumber,
                userType,
                receiveNewsletter,
                preferredContactMethod,
                navigationLanguage,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all twenty-two keys unconditionally in the options order, passing null properties on
     * to nullableStringAdapter. Whether those appear as JSON nulls therefore depends on the
     * writer's settings, not on this method.
     */
    override fun toJson(writer: JsonWriter, value_: UserProfile?) {
        // A null object is refused outright rather than written as JSON null; callers that need
        // that must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isoCountryCode")
        nullableStringAdapter.toJson(writer, value_.isoCountryCode)
        writer.name("isoLanguageCode")
        nullableStringAdapter.toJson(writer, value_.isoLanguageCode)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("businessName")
        nullableStringAdapter.toJson(writer, value_.businessName)
        writer.name("cellnum")
        nullableStringAdapter.toJson(writer, value_.cellnum)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value_.company)
        writer.name("dateOfBirth")
        nullableStringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("distributor")
        nullableStringAdapter.toJson(writer, value_.distributor)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("profilePictureBase64")
        nullableStringAdapter.toJson(writer, value_.profilePictureBase64)
        writer.name("region")
        nullableStringAdapter.toJson(writer, value_.region)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("streetNumber")
        nullableStringAdapter.toJson(writer, value_.streetNumber)
        writer.name("vatNumber")
        nullableStringAdapter.toJson(writer, value_.vatNumber)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("userType")
        nullableStringAdapter.toJson(writer, value_.userType)
        writer.name("receiveNewsletter")
        nullableStringAdapter.toJson(writer, value_.receiveNewsletter)
        writer.name("preferredContactMethod")
        nullableStringAdapter.toJson(writer, value_.preferredContactMethod)
        writer.name("navigationLanguage")
        nullableStringAdapter.toJson(writer, value_.navigationLanguage)
        // Closes the object opened by beginObject above; every name call between the two must be
        // followed by exactly one value.
        writer.endObject()
    }
}
