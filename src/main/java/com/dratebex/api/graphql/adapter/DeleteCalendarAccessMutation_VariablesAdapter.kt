/*
 * Writes the required string id, the only argument of the calendar-access deletion mutation, into
 * the variables object; reading the variables back is not supported and throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.DeleteCalendarAccessMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object DeleteCalendarAccessMutation_VariablesAdapter :
    Adapter<DeleteCalendarAccessMutation> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteCalendarAccessMutation =
      throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DeleteCalendarAccessMutation,
  ) {
    // This key is always written, since the value goes through the non-null StringAdapter with no
    // Optional check.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
