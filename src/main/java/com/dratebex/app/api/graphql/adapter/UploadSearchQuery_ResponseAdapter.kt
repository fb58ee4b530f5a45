/*
 * Converts the upload search response between JSON and Kotlin objects. Data reads the top-level
 * uploadSearch field as an optional list whose entries may be null, and hands each present object
 * to UploadSearch. UploadSearch takes __typename itself, rewinds, and lets the shared result
 * fragment adapter read the rest of the same object. Writing follows the same path, with the
 * fragment adding its fields to the object UploadSearch has started.
 */
package com.dratebex.app.api.graphql.adapter



import com.dratebex.app.api.graphql.UploadSearchQuery
import com.dratebex.app.api.graphql.fragment.UploadSearchResultFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UploadSearchQuery_ResponseAdapter {
  object UploadSearch : Adapter<UploadSearchQuery.UploadSearch> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Loops until selectName reports no further listed key, so only __typename is collected here
     * and the other keys are left for the fragment; a missing __typename makes the !! below throw.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadSearchQuery.UploadSearch {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads its fields from the same object, so start over from its beginning.
      reader.rewind()
      val uploadSearchResultFragment = UploadSearchResultFragmentImpl_ResponseAdapter.UploadSearchResultFragment.fromJson(reader, customScalarAdapters)

      return UploadSearchQuery.UploadSearch(
        __typename = __typename!!,
        uploadSearchResultFragment = uploadSearchResultFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UploadSearchQuery.UploadSearch) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes no key of its own: the fragment's fields go into the same JSON object right after
      // __typename.
      UploadSearchResultFragmentImpl_ResponseAdapter.UploadSearchResultFragment.toJson(writer, customScalarAdapters, value.uploadSearchResultFragment)
    }
  }

  object Data : Adapter<UploadSearchQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "uploadSearch",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadSearchQuery.Data {
      var uploadSearch: List<UploadSearchQuery.UploadSearch?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so the rewind in UploadSearch.fromJson can re-read it;
          // an absent key leaves uploadSearch null, and [null, {...}] yields a two-entry list
          // whose first entry is null.
          0 -> uploadSearch = UploadSearch.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UploadSearchQuery.Data(
        uploadSearch = uploadSearch
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UploadSearchQuery.Data) {
      writer.name("uploadSearch")
      UploadSearch.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.uploadSearch)
    }
  }
}
