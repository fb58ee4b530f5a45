@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "RemoveUnnecessaryParentheses",
    "SpellCheckingInspection", "unused")

package com.dratebex.api.graphql.adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter
import com.dratebex.api.graphql.GetAlbumsQuery
import com.dratebex.api.graphql.fragment.AlbumFragmentImpl_ResponseAdapter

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
      // Both the list and its entries may be null. A missing "album" key leaves the whole list
      // null.
      var _album: List<GetAlbumsQuery.Album?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each non-null entry is parsed with the Album adapter below, one object at a time.
          0 -> _album = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Album,
              true)))).fromJson(reader, customScalarAdapters)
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
      Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(Album, true)))).toJson(writer,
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
      // This pass collects only __typename. The fragment reads the rest of the same object.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds to the start of the current object, so AlbumFragment can read all of its fields,
      // including those before or after __typename.
      reader.rewind()
      val albumFragment = AlbumFragmentImpl_ResponseAdapter.AlbumFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! fails with a NullPointerException when the key was missing.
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
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment fields flat into this object, after __typename.
      AlbumFragmentImpl_ResponseAdapter.AlbumFragment.toJson(writer, customScalarAdapters,
          value.albumFragment)
    }
  }
}
