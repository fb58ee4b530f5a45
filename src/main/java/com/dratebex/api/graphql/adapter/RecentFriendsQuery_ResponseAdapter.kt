/*
 * Converts the recentFriends query's JSON response into RecentFriendsQuery.Data and back. Data
 * holds a nullable list of nullable RecentFriend items. Each item's __typename is read here, then
 * the reader is rewound and the same object is passed to the ChatParticipantFragment adapter,
 * which fills the fragment. Writing follows the same split within one JSON object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RecentFriendsQuery
import com.dratebex.api.graphql.fragment.ChatParticipantFragment
import com.dratebex.api.graphql.fragment.ChatParticipantFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RecentFriendsQuery_ResponseAdapter {

  object Data : Adapter<RecentFriendsQuery.Data> {
    
    val RESPONSE_NAMES: List<String> = listOf(
      "recentFriends"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentFriendsQuery.Data {
      var _recentFriends: List<RecentFriendsQuery.RecentFriend?>? = null

   
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // The adapters read from the inside out: each element is a buffered object or null,
            // and these are gathered into a list that may be null. The buffering is what lets
            // RecentFriend rewind over one object.
            0 -> _recentFriends = RecentFriend.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else ->  break
         }
      }

      return RecentFriendsQuery.Data(
        _recentFriends
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentFriendsQuery.Data) {
      writer.name("recentFriends")
      RecentFriend.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.recentFriends)
    }

  }

  object RecentFriend : Adapter<RecentFriendsQuery.RecentFriend> {
    
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentFriendsQuery.RecentFriend {
      var __typename: String? = null
      var _chatParticipantFragment: ChatParticipantFragment? = null

   
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else ->  break
         }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      _chatParticipantFragment = ChatParticipantFragmentImpl_ResponseAdapter.ChatParticipantFragment.fromJson(reader, customScalarAdapters)

      // The __typename!! makes __typename mandatory: an item without it fails with
      // NullPointerException, whereas the fragment value is passed through as read.
      return RecentFriendsQuery.RecentFriend(
        __typename!!,
        _chatParticipantFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentFriendsQuery.RecentFriend) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // This is called right after __typename, with no beginObject or endObject between them, so
      // the fragment's output follows __typename within whatever object the caller has open.
      ChatParticipantFragmentImpl_ResponseAdapter.ChatParticipantFragment.toJson(writer, customScalarAdapters, value.chatParticipantFragment)
    }

  }
}
