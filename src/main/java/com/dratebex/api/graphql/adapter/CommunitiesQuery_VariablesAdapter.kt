/*
 * Writes the communities query's two optional Boolean variables as JSON and leaves out any that
 * are absent. Reading variables back always throws.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import com.dratebex.api.graphql.CommunitiesQuery

public object CommunitiesQuery_VariablesAdapter : Adapter<CommunitiesQuery> {
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommunitiesQuery,
  ) {
    // Only Present values are written. Absent leaves the key out completely, while Present(null)
    // writes an explicit null. For example, favoritesOnly = Present(true) with adminsOnly = Absent
    // produces only "favoritesOnly": true.
    if (value.favoritesOnly is Optional.Present) {
      writer.name("favoritesOnly")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.favoritesOnly)
    }
    if (value.adminsOnly is Optional.Present) {
      writer.name("adminsOnly")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.adminsOnly)
    }
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommunitiesQuery {
    // Variables only go outward, so any attempt to parse them fails here.
    throw IllegalStateException("Input type used in output position")
  }
}
