/*
 * Converts the JSON response of the folders query to and from its Kotlin classes. Data reads the
 * "folders" array, and Folder turns each element into a __typename plus a FolderFragment. Folder
 * reads the element twice: first for __typename, then, after a rewind, through the fragment
 * adapter. Writing runs the same chain in reverse.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetFoldersQuery
import com.dratebex.api.graphql.fragment.FolderFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetFoldersQuery_ResponseAdapter {
  object Data : Adapter<GetFoldersQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("folders")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFoldersQuery.Data {
      var _folders: List<GetFoldersQuery.Folder?>? = null

      // The loop stops on any result from selectName other than 0. If "folders" is missing, Data
      // is built with folders = null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each non-null element is read as a buffered object, so Folder can rewind it. Both the
          // list and each of its items may be null.
          0 -> _folders = Folder.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetFoldersQuery.Data(
        folders = _folders
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFoldersQuery.Data,
    ) {
      writer.name("folders")
      Folder.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.folders)
    }
  }

  object Folder : Adapter<GetFoldersQuery.Folder> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetFoldersQuery.Folder {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind, the fragment adapter would start after the fields already consumed
      // while looking for __typename.
      reader.rewind()
      val folderFragment =
          FolderFragmentImpl_ResponseAdapter.FolderFragment.fromJson(reader, customScalarAdapters)

      // An object without __typename makes the !! throw NullPointerException.
      return GetFoldersQuery.Folder(
        __typename = __typename!!,
        folderFragment = folderFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetFoldersQuery.Folder,
    ) {
      // No object is opened here; the obj wrapper in Data provides it, so the fragment's fields
      // share one JSON object with __typename.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FolderFragmentImpl_ResponseAdapter.FolderFragment.toJson(writer, customScalarAdapters,
          value.folderFragment)
    }
  }
}
