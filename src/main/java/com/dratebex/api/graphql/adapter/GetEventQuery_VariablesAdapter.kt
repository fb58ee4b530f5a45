/*
 * Serializes the single id variable of GetEventQuery as a string member of the variables object.
 * fromJson always throws IllegalStateException, so the adapter only works in the writing
 * direction.
 */
package com.dratebex.api.graphql.adapter




import com.dratebex.api.graphql.GetEventQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

object GetEventQuery_VariablesAdapter : Adapter<GetEventQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetEventQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetEventQuery
  ) {
    // id is written every time, with no Optional check.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
