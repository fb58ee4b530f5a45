/*
 * Writes the variables of GetLikesInChatMessageQuery as JSON fields and rejects reading them back.
 * chatMessageId is always written, while likeType is written only when the caller set it.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetLikesInChatMessageQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
public object GetLikesInChatMessageQuery_VariablesAdapter :
    Adapter<GetLikesInChatMessageQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLikesInChatMessageQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLikesInChatMessageQuery,
  ) {
    writer.name("chatMessageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatMessageId)
    // Optional.Absent omits the likeType key, whereas Optional.Present(null) writes likeType as
    // null; present() unwraps the Present value before the nullable string adapter writes it.
    if (value.likeType is Optional.Present) {
      writer.name("likeType")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, value.likeType)
    }
  }
}
