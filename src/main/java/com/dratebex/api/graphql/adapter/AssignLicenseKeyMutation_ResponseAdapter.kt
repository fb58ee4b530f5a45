/*
 * Turns the JSON data of an AssignLicenseKeyMutation response into its Data object and back,
 * handling one nullable string field.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.AssignLicenseKeyMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object AssignLicenseKeyMutation_ResponseAdapter {
  public object Data : Adapter<AssignLicenseKeyMutation.Data> {
    /**
     * selectName returns a name's index in this list, so position 0 must stay "licenseKeyAssign"
     * to match the when branch below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("licenseKeyAssign")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)

        : AssignLicenseKeyMutation.Data {
      var licenseKeyAssign: String? = null
      // Any result other than 0 ends the loop, and the field keeps null when the key is missing or
      // holds JSON null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> licenseKeyAssign = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return AssignLicenseKeyMutation.Data(
        licenseKeyAssign = licenseKeyAssign
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AssignLicenseKeyMutation.Data,
    ) {
      writer.name("licenseKeyAssign")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.licenseKeyAssign)
    }
  }
}
