/*
 * Converts the JSON response of GetScheduledOnlyChatsQuery into its Data model and writes that
 * model back out. Data reads the single top-level field as a nullable list of nullable items and
 * hands each item to ScheduledOnlyChat. ScheduledOnlyChat reads __typename, rewinds the reader,
 * and lets ChatFragmentImpl_ResponseAdapter parse the same object again into a ChatFragment.
 * toJson mirrors this: it writes __typename first and then the fragment's fields into that same
 * object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetScheduledOnlyChatsQuery
import com.dratebex.api.graphql.fragment.ChatFragment
import com.dratebex.api.graphql.fragment.ChatFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetScheduledOnlyChatsQuery_ResponseAdapter {
  public object Data : Adapter<GetScheduledOnlyChatsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("scheduledOnlyChats")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetScheduledOnlyChatsQuery.Data {
      var _scheduledOnlyChats: List<GetScheduledOnlyChatsQuery.ScheduledOnlyChat?>? = null

      while(true) {
        // selectName yields 0 for "scheduledOnlyChats" and -1 once the object has no more names,
        // which ends the loop. If the field never appears, _scheduledOnlyChats stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _scheduledOnlyChats =
              ScheduledOnlyChat.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetScheduledOnlyChatsQuery.Data(
        scheduledOnlyChats = _scheduledOnlyChats
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetScheduledOnlyChatsQuery.Data,
    ) {
      writer.name("scheduledOnlyChats")
      ScheduledOnlyChat.obj(true).nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.scheduledOnlyChats)
    }
  }

  public object ScheduledOnlyChat : Adapter<GetScheduledOnlyChatsQuery.ScheduledOnlyChat>
      {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetScheduledOnlyChatsQuery.ScheduledOnlyChat {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object from the start.
      reader.rewind()
      val chatFragment: ChatFragment = ChatFragmentImpl_ResponseAdapter.ChatFragment.fromJson(reader,
          customScalarAdapters)

      return GetScheduledOnlyChatsQuery.ScheduledOnlyChat(
        __typename = __typename!!,
        chatFragment = chatFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetScheduledOnlyChatsQuery.ScheduledOnlyChat,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // There is no beginObject here because the enclosing obj adapter opens and closes the
      // object. As a result, __typename and the fragment's fields end up side by side in one JSON
      // object.
      ChatFragmentImpl_ResponseAdapter.ChatFragment.toJson(writer, customScalarAdapters,
          value.chatFragment)
    }
  }
}
