/*
 * Converts the JSON response of GetAlbumsQuery into its model objects and back. Data handles the
 * album field as a nullable list whose entries may each be null. Album handles each non-null
 * entry: it reads __typename, rewinds the buffered object and hands it to the album fragment
 * adapter. So every array element yields both its type name and the fragment.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "RemoveUnnecessaryParentheses",
    "SpellCheckingInspection", "unused")

package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetAlbumsQuery
import com.dratebex.api.graphql.fragment.AlbumFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetAlbumsQuery_ResponseAdapter {
  /**
   * An adapter which can convert the [Data] model to and from JSON following the specification
   * of GraphQL.
   */
  public object Data : Adapter<GetAlbumsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "album"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAlbumsQuery.Data {
      // Stays null if "album" is missing or JSON null; an empty array gives an empty list instead.
      var _album: List<GetAlbumsQuery.Album?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read from the right, the chain means the field may be null, otherwise it is an array.
          // Each element may be null, otherwise it is an object buffered so Album can rewind it.
          // Example: [null, {...}] gives a list of two with null first.
          0 -> _album = Album.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetAlbumsQuery.Data(
        album = _album
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAlbumsQuery.Data
    ) {
      writer.name("album")
      // Uses the same chain as fromJson, so written JSON has the shape that fromJson reads.
      Album.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.album)
    }
  }

  /**
   * An adapter which can convert the [Album] model to and from JSON following the specification
   * of GraphQL.
   */
  public object Album : Adapter<GetAlbumsQuery.Album> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAlbumsQuery.Album {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already read through the fields, so the fragment adapter has to start
      // again from the beginning of the same buffered object.
      reader.rewind()
      val albumFragment = AlbumFragmentImpl_ResponseAdapter.AlbumFragment.fromJson(reader,
          customScalarAdapters)
      // The !! throws if any album object lacks __typename.
      return GetAlbumsQuery.Album(
        __typename = __typename!!,
        albumFragment = albumFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetAlbumsQuery.Album
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      AlbumFragmentImpl_ResponseAdapter.AlbumFragment.toJson(writer, customScalarAdapters,
          value.albumFragment)
    }
  }
}
