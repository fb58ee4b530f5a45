/*
 * Serializes the friend-requests query's optional limit and offset variables to JSON and refuses
 * to read them back, since fromJson always throws. Each variable is written only when it is
 * Optional.Present. An absent value leaves its key out entirely, while Present(null) writes an
 * explicit JSON null.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.dratebex.api.graphql.GetFriendRequestsQuery

public object GetFriendRequestsQuery_VariablesAdapter :
    Adapter<GetFriendRequestsQuery> {
  public override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): GetFriendRequestsQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetFriendRequestsQuery,
  ) {
    if(value.limit is Optional.Present) {
      writer.name("limit")
      // present() unwraps the Optional so that NullableIntAdapter writes either the Int or null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if(value.offset is Optional.Present) {
      writer.name("offset")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
  }
}
