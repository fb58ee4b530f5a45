/*
 * Parses and writes the userSearch response, which is a nullable list of nullable entries. Each
 * entry holds a __typename plus a userFragment read by
 * UserFragmentImpl_ResponseAdapter.UserFragment. Data reads the top-level key and hands each list
 * element to UserSearch. UserSearch scans the element for __typename, rewinds it, and then lets
 * the fragment adapter read the same element again. The rewind works only because Data wraps
 * UserSearch with obj(true), which buffers each element.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UserSearchQuery
import com.dratebex.api.graphql.fragment.UserFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserSearchQuery_ResponseAdapter {

  object Data : Adapter<UserSearchQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userSearch")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSearchQuery.Data {
      var userSearch: List<UserSearchQuery.UserSearch?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For example, "userSearch":[null,{...}] gives a two-item list whose first entry is
          // null, and "userSearch":null gives null.
          0 -> userSearch = UserSearch.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserSearchQuery.Data(
        userSearch = userSearch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserSearchQuery.Data,
    ) {
      writer.name("userSearch")
      UserSearch.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.userSearch)
    }
  }

  object UserSearch : Adapter<UserSearchQuery.UserSearch> {
    /**
     * Only __typename is matched here. The element's other keys are left for the fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserSearchQuery.UserSearch {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()
      val userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader, customScalarAdapters)

      // __typename!! throws a NullPointerException when the element has no __typename key.
      return UserSearchQuery.UserSearch(
        __typename = __typename!!,
        userFragment = userFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserSearchQuery.UserSearch,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object right after __typename, which matches
      // how fromJson reads both from one element.
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters, value.userFragment)
    }
  }
}
