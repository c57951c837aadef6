/*
 * Converts UserWithCustomEnv to and from JSON, handing the nested environment and experimental
 * objects to the adapters Moshi supplies for UserEnvironment and ExperimentalFeature. fromJson
 * gathers the three fields and skips unknown keys. It then builds the object directly, because no
 * property declares a default. email is required, so both a null value and a missing key end in an
 * exception. toJson writes all three names in a fixed order.
 */
package com.bratetix.mycomelit.logic.environment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserWithCustomEnvJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserWithCustomEnv>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "environment",
      "experimental")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val nullableUserEnvironmentAdapter: JsonAdapter<UserEnvironment?> =
      moshi.adapter(UserEnvironment::class.java, emptySet(), "environment")

  private val nullableExperimentalFeatureAdapter: JsonAdapter<ExperimentalFeature?> =
      moshi.adapter(ExperimentalFeature::class.java, emptySet(), "experimental")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UserWithCustomEnv").append(')')
  }

  override fun fromJson(reader: JsonReader): UserWithCustomEnv {
      var email: String? = null
      var environment: UserEnvironment? = null
      var experimental: ExperimentalFeature? = null

      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // A null email is rejected while reading, whereas the nested fields are stored just
              // as their adapters return them.
              0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                  "email", reader)
              1 -> environment = nullableUserEnvironmentAdapter.fromJson(reader)
              2 -> experimental = nullableExperimentalFeatureAdapter.fromJson(reader)
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()

      // A missing key is detected only here, after the loop: if email is still null, the key never
      // appeared, and it is reported as a missing property.
      return UserWithCustomEnv(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          environment = environment,
          experimental = experimental
      )
  }

  override fun toJson(writer: JsonWriter, value_: UserWithCustomEnv?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("email")
      stringAdapter.toJson(writer, value_.email)
      writer.name("environment")
      nullableUserEnvironmentAdapter.toJson(writer, value_.environment)
      writer.name("experimental")
      nullableExperimentalFeatureAdapter.toJson(writer, value_.experimental)
      writer.endObject()
  }
}
