/*
 * Writes the optional teamId variable of the active-features query into the request's variables
 * JSON; with teamId absent, the variables object stays empty.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetActiveFeaturesQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

object GetActiveFeaturesQuery_VariablesAdapter : Adapter<GetActiveFeaturesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetActiveFeaturesQuery {
    // Variables are only ever written, so parsing them is rejected with an exception.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetActiveFeaturesQuery
  ) {
    // Optional.Absent omits teamId entirely, while Present(null) writes "teamId": null; present()
    // unwraps the value before NullableStringAdapter writes it.
    if (value.teamId is Optional.Present) {
      writer.name("teamId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.teamId)
    }
  }
}
