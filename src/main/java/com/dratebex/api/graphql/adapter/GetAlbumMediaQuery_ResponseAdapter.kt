/*
 * Converts the JSON response of GetAlbumMediaQuery into its model objects and back. Data reads or
 * writes the single albumMedia field and hands the object itself to AlbumMedia, wrapped as a
 * buffered, nullable object. AlbumMedia reads __typename, then rewinds and lets the album fragment
 * adapter read the same object again. So one JSON object yields both the type name and the
 * fragment's fields.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "RemoveUnnecessaryParentheses",
    "SpellCheckingInspection", "unused")

package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetAlbumMediaQuery
import com.dratebex.api.graphql.fragment.AlbumFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetAlbumMediaQuery_ResponseAdapter {
  /**
   * An adapter which can convert the [Data] model to and from JSON following the specification
   * of GraphQL.
   */
  public object Data : Adapter<GetAlbumMediaQuery.Data> {
    /**
     * selectName returns an index into this list, so the 0 branch below must stay paired with
     * "albumMedia".
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "albumMedia"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAlbumMediaQuery.Data {
      // Stays null when the key is missing or its value is JSON null, and Data is built with that
      // null.
      var _albumMedia: GetAlbumMediaQuery.AlbumMedia? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object, which is what lets AlbumMedia.fromJson rewind it
          // later; nullable() turns a JSON null into null without calling AlbumMedia.
          0 -> _albumMedia = AlbumMedia.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetAlbumMediaQuery.Data(
        albumMedia = _albumMedia
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAlbumMediaQuery.Data
    ) {
      writer.name("albumMedia")
      AlbumMedia.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.albumMedia)
    }
  }

  /**
   * An adapter which can convert the [AlbumMedia] model to and from JSON following the specification
   * of GraphQL.
   */
  public object AlbumMedia : Adapter<GetAlbumMediaQuery.AlbumMedia> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAlbumMediaQuery.AlbumMedia {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered object so the fragment adapter reads its fields from
      // the beginning, including any the loop above passed over.
      reader.rewind()
      val albumFragment = AlbumFragmentImpl_ResponseAdapter.AlbumFragment.fromJson(reader,
          customScalarAdapters)
      // The !! throws a NullPointerException if the object had no __typename.
      return GetAlbumMediaQuery.AlbumMedia(
        __typename = __typename!!,
        albumFragment = albumFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAlbumMediaQuery.AlbumMedia
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields into the same object as __typename, not into a nested object.
      AlbumFragmentImpl_ResponseAdapter.AlbumFragment.toJson(writer, customScalarAdapters,
          value.albumFragment)
    }
  }
}
