/*
 * Converts the query's JSON response into GetChatableUsersQuery.Data and back. Data reads the
 * single top-level list and hands each element to ChatableUser through a chain of wrappers.
 * ChatableUser reads __typename, rewinds to the start of the same object and lets the user
 * fragment adapter read the fields from it. Writing mirrors this: ChatableUser writes __typename
 * and then the fragment writes its fields into the same object.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.GetChatableUsersQuery
import com.dratebex.api.graphql.fragment.UserFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetChatableUsersQuery_ResponseAdapter {
  object Data : Adapter<GetChatableUsersQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("chatableUsers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatableUsersQuery.Data {
      var _chatableUsers: List<GetChatableUsersQuery.ChatableUser?>? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // From the outside in, the wrappers give a nullable list whose elements may each be
          // null, and each non-null element is read as a buffered object. For [{...}, null] the
          // result is a two-element list whose second entry is null. Buffering is what lets
          // ChatableUser rewind.
          0 -> _chatableUsers = ChatableUser.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetChatableUsersQuery.Data(
        chatableUsers = _chatableUsers
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetChatableUsersQuery.Data
    ) {
      writer.name("chatableUsers")
      ChatableUser.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.chatableUsers)
    }
  }

  object ChatableUser : Adapter<GetChatableUsersQuery.ChatableUser> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetChatableUsersQuery.ChatableUser {
      var __typename: String? = null

      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Resetting to the start of the object lets the fragment adapter see every field, including
      // the ones passed while searching for __typename.
      reader.rewind()
      val _userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader,
          customScalarAdapters)
      return GetChatableUsersQuery.ChatableUser(
        __typename = __typename!!,
        userFragment = _userFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetChatableUsersQuery.ChatableUser
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters,
          value.userFragment)
    }
  }
}
