package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.PostSearchQuery
import com.dratebex.api.graphql.fragment.PostFragment
import com.dratebex.api.graphql.fragment.PostFragmentImpl_ResponseAdapter

object PostSearchQuery_ResponseAdapter {

  object Data : b_2<PostSearchQuery.Data> {
    
    val RESPONSE_NAMES: List<String> = listOf(
      "postSearch"
    )

    /**
     * The same adapter chain appears in toJson, so the two must change together if the list shape
     * changes.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): PostSearchQuery.Data {
      var _postSearch: List<PostSearchQuery.PostSearch?>? = null

   
      while (true) {
         when (reader.t0(RESPONSE_NAMES)) {
            0 -> _postSearch = l_2.b(l_2.a(l_2.b(l_2.c(PostSearch, true)))).fromJson(reader, customScalarAdapters)
            else ->  break
         }
      }

      return PostSearchQuery.Data(
        _postSearch
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: PostSearchQuery.Data) {
      writer.D0("postSearch")
      l_2.b(l_2.a(l_2.b(l_2.c(PostSearch, true)))).toJson(writer, customScalarAdapters, value.postSearch)
    }

  }

  object PostSearch : b_2<PostSearchQuery.PostSearch> {
    
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * The object is read in two passes. The first pass takes only __typename, and the second reads
     * the whole object again for the fragment.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: A_2): PostSearchQuery.PostSearch {
      var __typename: String? = null
      var _postFragment: PostFragment? = null

   
      while (true) {
         when (reader.t0(RESPONSE_NAMES)) {
            0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
            else ->  break
         }
      }

      // Read the same object again for the fragment fields
      reader.u0()
      // This must run after the rewind so the fragment adapter sees every field, including those
      // the first loop stopped at.
      _postFragment = PostFragmentImpl_ResponseAdapter.PostFragment.fromJson(reader, customScalarAdapters)

      // Throws NullPointerException if the object carried no __typename.
      return PostSearchQuery.PostSearch(
        __typename!!,
        _postFragment
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2, value: PostSearchQuery.PostSearch) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields go through the same writer straight after __typename.
      PostFragmentImpl_ResponseAdapter.PostFragment.toJson(writer, customScalarAdapters, value.postFragment)
    }

  }
}
