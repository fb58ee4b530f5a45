package com.dratebex.api.graphql.adapter

import apollo.Adapter
import apollo.Adapters
import apollo.Adapters.NullableStringAdapter
import apollo.Adapters.StringAdapter
import apollo.CustomScalarAdapters
import apollo.Optional
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.GetLikesInChatMessageQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName")
public object GetLikesInChatMessageQuery_VariablesAdapter :
    Adapter<GetLikesInChatMessageQuery> {
  /**
   * Variables are only sent, never parsed, so this always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetLikesInChatMessageQuery = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetLikesInChatMessageQuery,
  ) {
    writer.name("chatMessageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.chatMessageId)
    // An Absent value leaves the likeType key out entirely. Present(null) still writes an explicit
    // null, which NullableStringAdapter allows.
    if (value.likeType is Optional.Present) {
      writer.name("likeType")
      Adapters.present(NullableStringAdapter)
          .toJson(writer, customScalarAdapters, value.likeType)
    }
  }
}
