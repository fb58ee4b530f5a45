/*
 * Reads and writes the data of a GetTeamInfoQuery response. Data handles the top-level object,
 * whose only field, teamInfo, is a nullable JSON array of nullable objects, each decoded by
 * TeamInfo. TeamInfo reads __typename, then rewinds the reader and hands the same object to
 * TeamFragment, so each element is read twice and must be read from a buffer.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetTeamInfoQuery
import com.dratebex.api.graphql.fragment.TeamFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object GetTeamInfoQuery_ResponseAdapter {
  /**
   * @return [GetTeamInfoQuery.Data]
   */
  public object Data : Adapter<GetTeamInfoQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamInfoQuery.Data {
      var teamInfo: List<GetTeamInfoQuery.TeamInfo?>? = null
      while (true) {
        // Only index 0, teamInfo, is handled and any other result ends the loop; if teamInfo never
        // appears it stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads teamInfo as null or as an array whose entries may each be null; obj(true)
          // buffers each entry so the rewind inside TeamInfo.fromJson can replay it.
          0 -> teamInfo =
              TeamInfo.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetTeamInfoQuery.Data(
        teamInfo = teamInfo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeamInfoQuery.Data,
    ) {
      writer.name("teamInfo")
      TeamInfo.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.teamInfo)
    }
  }

  /**
   * @return [GetTeamInfoQuery.TeamInfo]
   */
  public object TeamInfo : Adapter<GetTeamInfoQuery.TeamInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetTeamInfoQuery.TeamInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start.
      reader.rewind()
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)

      // __typename must have been present; if the field is missing, the !! throws a
      // NullPointerException.
      return GetTeamInfoQuery.TeamInfo(
        __typename = __typename!!,
        teamFragment = teamFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetTeamInfoQuery.TeamInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields right after __typename in the same object, matching how
      // fromJson reads both from one object.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }
}
