/*
 * Converts the postSearch query's JSON response into PostSearchQuery.Data and back. Data holds a
 * nullable list of nullable PostSearch items. Each item is read by the PostSearch adapter, which
 * takes __typename itself and then hands the same JSON object to the PostFragment adapter for the
 * remaining fields. Items are buffered so that this second pass over one object is possible.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.PostSearchQuery
import com.dratebex.api.graphql.fragment.PostFragment
import com.dratebex.api.graphql.fragment.PostFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PostSearchQuery_ResponseAdapter {

  object Data : Adapter<PostSearchQuery.Data> {
    
    val RESPONSE_NAMES: List<String> = listOf(
      "postSearch"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostSearchQuery.Data {
      var _postSearch: List<PostSearchQuery.PostSearch?>? = null

   
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            // The adapters wrap from the inside out: each element is a buffered object that may be
            // null, and these are collected into a list that may itself be null. For example,
            // [null, {...}] gives a list of one null and one PostSearch, and JSON null gives null.
            0 -> _postSearch = PostSearch.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else ->  break
         }
      }

      return PostSearchQuery.Data(
        _postSearch
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostSearchQuery.Data) {
      writer.name("postSearch")
      PostSearch.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.postSearch)
    }

  }

  object PostSearch : Adapter<PostSearchQuery.PostSearch> {
    
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostSearchQuery.PostSearch {
      var __typename: String? = null
      var _postFragment: PostFragment? = null

   
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else ->  break
         }
      }

      // Read the same object again for the fragment fields
      reader.rewind()
      _postFragment = PostFragmentImpl_ResponseAdapter.PostFragment.fromJson(reader, customScalarAdapters)

      // The __typename!! throws a NullPointerException if the object had no __typename, so that
      // field is required while the fragment value is passed through as read.
      return PostSearchQuery.PostSearch(
        __typename!!,
        _postFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostSearchQuery.PostSearch) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PostFragmentImpl_ResponseAdapter.PostFragment.toJson(writer, customScalarAdapters, value.postFragment)
    }

  }
}
