/*
 * Writes the chat-viewed query's two optional variables, id and token, as JSON pairs in that order
 * into an object the caller has opened; decoding variables throws.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.GetChatViewedQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
)
public object GetChatViewedQuery_VariablesAdapter : Adapter<GetChatViewedQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetChatViewedQuery {
    // Any attempt to read these variables back ends here with an exception.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetChatViewedQuery
  ) {
    // id and token are each written only when they are Optional.c_2. If neither is, nothing is written.
    if (value.id is Optional.Present) {
      writer.name("id")
      // present() unwraps the Optional, so Present(null) writes "id": null.
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.id)
    }
    if (value.token is Optional.Present) {
      writer.name("token")
      // For example, with token Present("t") and id not present, only "token":"t" is written.
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.token)
    }
  }
}
