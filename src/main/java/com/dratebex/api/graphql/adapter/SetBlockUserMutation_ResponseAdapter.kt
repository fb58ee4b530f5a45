/*
 * Converts SetBlockUserMutation response data between JSON and model objects. Data reads blockUser
 * as a nullable list of nullable entries, and BlockUser builds each entry from its __typename plus
 * a ChatFragment parsed by ChatFragmentImpl_ResponseAdapter. When reading, BlockUser first
 * collects __typename and then rewinds so the fragment adapter sees the same object from its
 * start. When writing, __typename and the fragment's fields go into one shared object.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.SetBlockUserMutation
import com.dratebex.api.graphql.fragment.ChatFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.obj

object SetBlockUserMutation_ResponseAdapter {
  object Data : Adapter<SetBlockUserMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("blockUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetBlockUserMutation.Data {
      var _blockUser: List<SetBlockUserMutation.BlockUser?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads inside out: obj(true) handles each entry's braces and buffers it so
          // BlockUser can rewind, nullable() allows null entries, list() handles the array, and
          // the outer nullable() allows blockUser itself to be null.
          0 -> _blockUser = BlockUser.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetBlockUserMutation.Data(
        blockUser = _blockUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetBlockUserMutation.Data,
    ) {
      writer.name("blockUser")
      // Writing uses the same chain as reading, so null entries and a null list come out in the
      // same shape they were parsed from.
      BlockUser.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.blockUser)
    }
  }

  object BlockUser : Adapter<SetBlockUserMutation.BlockUser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetBlockUserMutation.BlockUser {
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
      // The !! throws if the object carried no __typename key, because the model requires a
      // non-null type name.
      return SetBlockUserMutation.BlockUser(
        __typename = __typename!!,
        chatFragment = chatFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetBlockUserMutation.BlockUser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the object already holding __typename, so no new
      // object is opened here.
      ChatFragmentImpl_ResponseAdapter.ChatFragment.toJson(writer, customScalarAdapters, value.chatFragment)
    }
  }
}
