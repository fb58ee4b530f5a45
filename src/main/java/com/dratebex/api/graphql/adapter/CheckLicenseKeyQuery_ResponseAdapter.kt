/*
 * Converts the license-key query's response to CheckLicenseKeyQuery.Data and back, reading and
 * writing one nullable string field.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.CheckLicenseKeyQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object CheckLicenseKeyQuery_ResponseAdapter {
  public object Data : Adapter<CheckLicenseKeyQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("licenseKey")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CheckLicenseKeyQuery.Data {
      // Remains null if the key is missing or its JSON value is null; both cases give the same
      // Data.
      var licenseKey: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The loop ends on any selectName result other than 0.
          0 -> licenseKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CheckLicenseKeyQuery.Data(
        licenseKey = licenseKey
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CheckLicenseKeyQuery.Data,
    ) {
      writer.name("licenseKey")
      // A null licenseKey is written as JSON null, so the key is always present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.licenseKey)
    }
  }
}
