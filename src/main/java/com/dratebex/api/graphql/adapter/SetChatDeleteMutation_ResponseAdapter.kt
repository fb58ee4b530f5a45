/*
 * Converts SetChatDeleteMutation response data between JSON and model objects. Data reads the
 * optional chatDelete object, and ChatDelete builds it from __typename plus a ChatFragment parsed
 * by ChatFragmentImpl_ResponseAdapter. Reading takes __typename first, then rewinds so the
 * fragment adapter reads the same object from its start. Writing puts __typename and the
 * fragment's fields into one shared object.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.SetChatDeleteMutation
import com.dratebex.api.graphql.fragment.ChatFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.obj

object SetChatDeleteMutation_ResponseAdapter {
  object Data : Adapter<SetChatDeleteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("chatDelete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetChatDeleteMutation.Data {
      var _chatDelete: SetChatDeleteMutation.ChatDelete? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so ChatDelete can rewind over it, and nullable()
          // turns a JSON null into a null chatDelete.
          0 -> _chatDelete = ChatDelete.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetChatDeleteMutation.Data(
        chatDelete = _chatDelete
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetChatDeleteMutation.Data,
    ) {
      writer.name("chatDelete")
      // Writing mirrors reading, so a null chatDelete is written as JSON null.
      ChatDelete.obj(true).nullable().toJson(writer, customScalarAdapters, value.chatDelete)
    }
  }

  object ChatDelete : Adapter<SetChatDeleteMutation.ChatDelete> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetChatDeleteMutation.ChatDelete {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      val chatFragment = ChatFragmentImpl_ResponseAdapter.ChatFragment.fromJson(reader, customScalarAdapters)
      // The !! throws if the object had no __typename key, because the model requires a non-null
      // type name.
      return SetChatDeleteMutation.ChatDelete(
        __typename = __typename!!,
        chatFragment = chatFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetChatDeleteMutation.ChatDelete,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the object already holding __typename, so no new
      // object is opened.
      ChatFragmentImpl_ResponseAdapter.ChatFragment.toJson(writer, customScalarAdapters, value.chatFragment)
    }
  }
}
