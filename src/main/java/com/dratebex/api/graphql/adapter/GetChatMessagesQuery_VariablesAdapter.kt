/*
 * Serializes the chat messages query's variables for the request; decoding variables is not
 * supported. toJson writes the required chatId string first, then each optional variable in a
 * fixed order: firstMessageId, dateUserAdded, direction, includeFirstMessage. It calls neither
 * beginObject nor endObject, so the caller must open and close the enclosing JSON object. fromJson
 * throws IllegalStateException on every call.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.GetChatMessagesQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
)
public object GetChatMessagesQuery_VariablesAdapter :
    Adapter<GetChatMessagesQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters:
      CustomScalarAdapters): GetChatMessagesQuery {
    // Any attempt to read these variables back from JSON ends here with an exception.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetChatMessagesQuery
  ) {
    // chatId is written on every call. The four variables below are written only when they are
    // Optional.c_2.
    writer.name("chatId")
    // StringAdapter takes a non-null String, so chatId is always written as a plain JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.chatId)
    // Any other Optional value leaves the key out of the written object altogether.
    if (value.firstMessageId is Optional.Present) {
      writer.name("firstMessageId")
      // present() unwraps Optional.Present before passing it to NullableStringAdapter, so
      // Present(null) still writes the key, as "firstMessageId": null.
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.firstMessageId)
    }
    if (value.dateUserAdded is Optional.Present) {
      writer.name("dateUserAdded")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.dateUserAdded)
    }
    if (value.direction is Optional.Present) {
      writer.name("direction")
      NullableStringAdapter.present().toJson(writer,
          customScalarAdapters, value.direction)
    }
    if (value.includeFirstMessage is Optional.Present) {
      writer.name("includeFirstMessage")
      // For example, with chatId "a", includeFirstMessage Present(false) and the rest not present,
      // the pairs written are "chatId":"a","includeFirstMessage":false.
      NullableBooleanAdapter.present().toJson(writer,
          customScalarAdapters, value.includeFirstMessage)
    }
  }
}
