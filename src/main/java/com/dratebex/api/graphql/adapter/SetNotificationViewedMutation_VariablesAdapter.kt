/*
 * Writes the optional id variable of the notification-viewed mutation; the variables object is
 * write-only, so fromJson throws.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

import com.dratebex.api.graphql.SetNotificationViewedMutation

public object SetNotificationViewedMutation_VariablesAdapter :
    Adapter<SetNotificationViewedMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetNotificationViewedMutation = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetNotificationViewedMutation,
  ) {
    // An Absent id leaves the key out of the JSON entirely, while Present(null) writes id as JSON
    // null, so an omitted id and an explicit null produce different output.
    if (value.id is Optional.Present) {
      writer.name("id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id)
    }
  }
}
