/*
 * Writes the chat query's variables as JSON name/value pairs into an object the caller has already
 * opened; decoding them is not supported and throws. Each of id, token, limit, offset and
 * lastMessageId is checked on its own, so any subset can be sent, always in that key order.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.GetChatQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
)
public object GetChatQuery_VariablesAdapter : Adapter<GetChatQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters): GetChatQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Every variable here is optional. With none set to Optional.c_2, no keys are written.
   */
  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetChatQuery
  ) {
    if (value.id is Optional.Present) {
      writer.name("id")
      // present() unwraps the Optional, so Present(null) writes "id": null instead of leaving the
      // key out.
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.id)
    }
    if (value.token is Optional.Present) {
      writer.name("token")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.token)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      // For example, limit Present(20) and offset Present(0) with the rest not present writes
      // "limit":20,"offset":0.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.limit)
    }
    if (value.offset is Optional.Present) {
      writer.name("offset")
      // Zero is a real value here and is written as 0, not skipped.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters,
          value.offset)
    }
    if (value.lastMessageId is Optional.Present) {
      writer.name("lastMessageId")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.lastMessageId)
    }
  }
}
