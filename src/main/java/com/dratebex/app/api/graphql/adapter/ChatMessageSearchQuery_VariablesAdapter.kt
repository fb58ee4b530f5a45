/*
 * Writes ChatMessageSearchQuery's variables as a JSON object body. searchString is written every
 * time, while perPage and startChatMessageId are written only when they are Optional.Present.
 * Reading variables back is not supported.
 */
package com.dratebex.app.api.graphql.adapter



import com.dratebex.app.api.graphql.ChatMessageSearchQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

object ChatMessageSearchQuery_VariablesAdapter :
    Adapter<ChatMessageSearchQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChatMessageSearchQuery {
    // Variables are only ever sent, never parsed, so reading throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChatMessageSearchQuery,
  ) {
    // searchString is non-null and required, so it is written unconditionally with the plain
    // StringAdapter.
    writer.name("searchString")
    StringAdapter.toJson(writer, customScalarAdapters, value.searchString)
    // optional variables are only written when present
    if (value.perPage is Optional.Present) {
      writer.name("perPage")
      // present() unwraps the Present value, and the nullable adapter can write null. For example,
      // Present(null) sends "perPage": null, while Absent sends no perPage key at all.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.perPage)
    }
    if (value.startChatMessageId is Optional.Present) {
      writer.name("startChatMessageId")
      // Same three cases as perPage: a value, an explicit JSON null for Present(null), or no key
      // when Absent.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.startChatMessageId)
    }
  }
}
