/*
 * Writes the user-tracking query's variables as JSON name/value pairs, and only
 * generateIntercomHash exists. Reading variables back is not supported, so fromJson always throws.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.GetUserTrackingInfoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.present

public object GetUserTrackingInfoQuery_VariablesAdapter : Adapter<GetUserTrackingInfoQuery>
    {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserTrackingInfoQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetUserTrackingInfoQuery
  ) {
    // Optional.Absent omits the key entirely. Present(null) writes an explicit JSON null, because
    // present() unwraps the Optional before the nullable Boolean adapter writes it.
    if (value.generateIntercomHash is Optional.Present) {
      writer.name("generateIntercomHash")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.generateIntercomHash)
    }
  }
}
