/*
 * Reads the JSON response of GetTeamFilesQuery into its Data model and writes it back. Data reads
 * "teamFiles" as a nullable list whose items may be null and parses each one with TeamFile.
 * TeamFile takes __typename, rewinds, and hands the same object to
 * FileFragmentImpl_ResponseAdapter, which builds a FileFragment from it. On output, __typename
 * comes first and the fragment's fields follow in the same object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetTeamFilesQuery
import com.dratebex.api.graphql.fragment.FileFragment
import com.dratebex.api.graphql.fragment.FileFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GetTeamFilesQuery_ResponseAdapter {
  public object Data : Adapter<GetTeamFilesQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamFiles")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamFilesQuery.Data {
      var _teamFiles: List<GetTeamFilesQuery.TeamFile?>? = null

      while(true) {
        // The loop stops when selectName returns -1 because no listed name is left. If "teamFiles"
        // is missing, Data gets a null list.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamFiles =
              TeamFile.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetTeamFilesQuery.Data(
        teamFiles = _teamFiles
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTeamFilesQuery.Data,
    ) {
      writer.name("teamFiles")
      TeamFile.obj(true).nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.teamFiles)
    }
  }

  public object TeamFile : Adapter<GetTeamFilesQuery.TeamFile> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamFilesQuery.TeamFile {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object from the start.
      reader.rewind()
      val fileFragment: FileFragment = FileFragmentImpl_ResponseAdapter.FileFragment.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws a NullPointerException when the file object lacked __typename.
      return GetTeamFilesQuery.TeamFile(
        __typename = __typename!!,
        fileFragment = fileFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTeamFilesQuery.TeamFile,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the object that the enclosing obj adapter opened,
      // directly after __typename.
      FileFragmentImpl_ResponseAdapter.FileFragment.toJson(writer, customScalarAdapters,
          value.fileFragment)
    }
  }
}
