/*
 * Writes the optional variables of FriendsQuery into the request's variables object, each one only
 * when it is set. When all three are absent, nothing is written.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.FriendsQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

object FriendsQuery_VariablesAdapter : Adapter<FriendsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FriendsQuery
  ) {
    // Each variable is checked on its own: Optional.Absent skips both the name and the value,
    // while Present(null) writes the name with a null. With userId present as "u1" and the other
    // two absent, the result is {"userId":"u1"}.
    if (value.userId is Optional.Present) {
      writer.name("userId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userId)
    }
    // eventId follows the same rule, so it can be sent alone, together with userId, or not at all.
    if (value.eventId is Optional.Present) {
      writer.name("eventId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.eventId)
    }
    if (value.includeDeactivatedUsers is Optional.Present) {
      writer.name("includeDeactivatedUsers")
      // The boolean flag uses NullableBooleanAdapter, so Present(null) writes an explicit null and
      // Present(false) writes false.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.includeDeactivatedUsers)
    }
  }
}
