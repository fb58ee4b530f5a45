/*
 * Converts SetChatAddMemberMutation response data between JSON and model objects. Data reads the
 * optional chatAddMembers object, and ChatAddMembers builds it from __typename plus a ChatFragment
 * parsed by ChatFragmentImpl_ResponseAdapter. Reading takes __typename first, then rewinds the
 * reader so the fragment adapter reads the same object again. Writing places __typename and the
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
import com.dratebex.api.graphql.SetChatAddMemberMutation
import com.dratebex.api.graphql.fragment.ChatFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.obj

object SetChatAddMemberMutation_ResponseAdapter {
  object Data : Adapter<SetChatAddMemberMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("chatAddMembers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetChatAddMemberMutation.Data {
      var _chatAddMembers: SetChatAddMemberMutation.ChatAddMembers? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so ChatAddMembers can rewind over it, and
          // nullable() lets a JSON null yield a null chatAddMembers.
          0 -> _chatAddMembers = ChatAddMembers.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetChatAddMemberMutation.Data(
        chatAddMembers = _chatAddMembers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetChatAddMemberMutation.Data,
    ) {
      writer.name("chatAddMembers")
      // Writing mirrors reading, so a null chatAddMembers is written as JSON null instead of being
      // left out.
      ChatAddMembers.obj(true).nullable().toJson(writer, customScalarAdapters, value.chatAddMembers)
    }
  }

  object ChatAddMembers : Adapter<SetChatAddMemberMutation.ChatAddMembers> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetChatAddMemberMutation.ChatAddMembers {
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
      // The !! throws if no __typename key was present, because the model needs a non-null type
      // name.
      return SetChatAddMemberMutation.ChatAddMembers(
        __typename = __typename!!,
        chatFragment = chatFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetChatAddMemberMutation.ChatAddMembers,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment appends its fields to the object already holding __typename, so no separate
      // object is opened.
      ChatFragmentImpl_ResponseAdapter.ChatFragment.toJson(writer, customScalarAdapters, value.chatFragment)
    }
  }
}
