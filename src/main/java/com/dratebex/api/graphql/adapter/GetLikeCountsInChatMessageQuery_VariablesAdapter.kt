/*
 * Serializes the like-counts query's single required variable, chatMessageId, into the variables
 * JSON; fromJson always throws, so this adapter works in one direction only.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.dratebex.api.graphql.GetLikeCountsInChatMessageQuery

public object GetLikeCountsInChatMessageQuery_VariablesAdapter :
    Adapter<GetLikeCountsInChatMessageQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLikeCountsInChatMessageQuery = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLikeCountsInChatMessageQuery,
  ) {
    // Unlike optional variables, chatMessageId is written unconditionally as a non-null string.
    writer.name("chatMessageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatMessageId)
  }
}
