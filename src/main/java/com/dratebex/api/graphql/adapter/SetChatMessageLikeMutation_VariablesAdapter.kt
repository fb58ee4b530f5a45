/*
 * Serializes the chatMessageId and likeType string variables of the chat-message-like mutation, in
 * that order, into an object the caller has already opened.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.SetChatMessageLikeMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SetChatMessageLikeMutation_VariablesAdapter : Adapter<SetChatMessageLikeMutation> {
  /**
   * Always throws, so this adapter can only write these variables, not parse them.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetChatMessageLikeMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SetChatMessageLikeMutation
  ) {
    // Each value goes through the non-null StringAdapter.
    writer.name("chatMessageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatMessageId)
    writer.name("likeType")
    StringAdapter.toJson(writer, customScalarAdapters, value.likeType)
  }
}
