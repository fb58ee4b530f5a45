/*
 * Converts the JSON response of the album-media mutation into AddAlbumMediaMutation data and back.
 * Data reads albumMediaAdd as a nullable array of nullable objects and hands each element to
 * AlbumMediaAdd. AlbumMediaAdd reads __typename, rewinds the reader, and lets the upload fragment
 * adapter parse the same element again. The buffered obj(true) wrapper is what makes that rewind
 * possible. Writing reverses the path, putting __typename and the fragment's fields into one
 * object per element.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.AddAlbumMediaMutation
import com.dratebex.api.graphql.fragment.UploadFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object AddAlbumMediaMutation_ResponseAdapter {
  public object Data : Adapter<AddAlbumMediaMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("albumMediaAdd")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AddAlbumMediaMutation.Data {
      var _albumMediaAdd: List<AddAlbumMediaMutation.AlbumMediaAdd?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Wrappers apply inside out: obj(true) handles one element, the inner nullable lets an
          // element be null, list reads the array, and the outer nullable lets the whole field be
          // null; for example [{...}, null] gives a list of two with the second null.
          0 -> _albumMediaAdd = AlbumMediaAdd.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddAlbumMediaMutation.Data(albumMediaAdd = _albumMediaAdd)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddAlbumMediaMutation.Data
    ) {
      writer.name("albumMediaAdd")
      AlbumMediaAdd.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.albumMediaAdd)
    }
  }

  public object AlbumMediaAdd : Adapter<AddAlbumMediaMutation.AlbumMediaAdd> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): AddAlbumMediaMutation.AlbumMediaAdd {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _uploadFragment = UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader,
          customScalarAdapters)
      // A missing or null __typename makes !! throw NullPointerException.
      return AddAlbumMediaMutation.AlbumMediaAdd(__typename = __typename!!, uploadFragment =
          _uploadFragment)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddAlbumMediaMutation.AlbumMediaAdd
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer, customScalarAdapters,
          value.uploadFragment)
    }
  }
}
