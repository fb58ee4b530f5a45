/*
 * Writes the variables of GetScheduledMessagesQuery into a request's variables object. Reading
 * them back is refused, so the adapter only works in one direction.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetScheduledMessagesQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present

public object GetScheduledMessagesQuery_VariablesAdapter : Adapter<GetScheduledMessagesQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetScheduledMessagesQuery
      = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetScheduledMessagesQuery,
  ) {
    // An Absent chatId writes nothing at all, while Present(null) still writes "chatId": null, so
    // the two cases stay distinct in the request.
    if (value.chatId is Optional.Present) {
      writer.name("chatId")
      NullableStringAdapter.present()
          .toJson(writer, customScalarAdapters, (value.chatId as Optional.Present))
    }
  }
}
