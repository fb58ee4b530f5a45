package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

import com.dratebex.api.graphql.AddAlbumMediaMutation
import com.dratebex.api.graphql.fragment.UploadFragmentImpl_ResponseAdapter

public object AddAlbumMediaMutation_ResponseAdapter {
  public object Data : b_2<AddAlbumMediaMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("albumMediaAdd")

    public override fun fromJson(reader: f_2,
        customScalarAdapters: A_2): AddAlbumMediaMutation.Data {
      var _albumMediaAdd: List<AddAlbumMediaMutation.AlbumMediaAdd?>? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // The wrapper nesting must stay in step with the declared type List<AlbumMediaAdd?>?, a
          // nullable list whose elements may also be null. A missing key leaves the list null.
          0 -> _albumMediaAdd = l_2.b(l_2.a(l_2.b(l_2.c(AlbumMediaAdd, true)))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AddAlbumMediaMutation.Data(albumMediaAdd = _albumMediaAdd)
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: AddAlbumMediaMutation.Data
    ) {
      writer.D0("albumMediaAdd")
      // Uses the same wrapper chain as fromJson, so written output reads back into the same shape.
      l_2.b(l_2.a(l_2.b(l_2.c(AlbumMediaAdd, true)))).toJson(writer, customScalarAdapters, value.albumMediaAdd)
    }
  }

  public object AlbumMediaAdd : b_2<AddAlbumMediaMutation.AlbumMediaAdd> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: f_2,
        customScalarAdapters: A_2): AddAlbumMediaMutation.AlbumMediaAdd {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // UploadFragment reads from the same reader after the __typename loop. The __typename!!
      // below throws if that key was absent.
      reader.u0()
      val _uploadFragment = UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader,
          customScalarAdapters)
      return AddAlbumMediaMutation.AlbumMediaAdd(__typename = __typename!!, uploadFragment =
          _uploadFragment)
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: AddAlbumMediaMutation.AlbumMediaAdd
    ) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer, customScalarAdapters,
          value.uploadFragment)
    }
  }
}
