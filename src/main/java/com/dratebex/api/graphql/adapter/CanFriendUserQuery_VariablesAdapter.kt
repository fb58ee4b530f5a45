/*
 * Writes the query's one variable, targetUserId, as a named JSON string field; reading variables
 * back is not supported.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.CanFriendUserQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object CanFriendUserQuery_VariablesAdapter : Adapter<CanFriendUserQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CanFriendUserQuery {
    // Every call throws, so only toJson is usable for this adapter.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CanFriendUserQuery,
  ) {
    writer.name("targetUserId")
    StringAdapter.toJson(writer, customScalarAdapters, value.targetUserId)
  }
}
