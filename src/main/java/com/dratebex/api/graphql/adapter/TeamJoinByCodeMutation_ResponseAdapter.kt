package com.dratebex.api.graphql.adapter

import S6.Adapters
import S6.CustomScalarAdapters
import S6.ResponseAdapter
import W6.JsonReader
import W6.JsonWriter
import com.dratebex.api.graphql.TeamJoinByCodeMutation
import com.dratebex.api.graphql.fragment.TeamFragmentImpl_ResponseAdapter

public object TeamJoinByCodeMutation_ResponseAdapter {
  public object TeamJoinByCode : ResponseAdapter<TeamJoinByCodeMutation.TeamJoinByCode> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamJoinByCodeMutation.TeamJoinByCode {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)
      return TeamJoinByCodeMutation.TeamJoinByCode(
        `__typename` = __typename!!,
        teamFragment = teamFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamJoinByCodeMutation.TeamJoinByCode,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }

  public object Data : ResponseAdapter<TeamJoinByCodeMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamJoinByCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamJoinByCodeMutation.Data {
      var teamJoinByCode: TeamJoinByCodeMutation.TeamJoinByCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> teamJoinByCode = Adapters.nullable(Adapters.obj(TeamJoinByCode,
              true)).fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return TeamJoinByCodeMutation.Data(
        teamJoinByCode = teamJoinByCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamJoinByCodeMutation.Data,
    ) {
      writer.name("teamJoinByCode")
      Adapters.nullable(Adapters.obj(TeamJoinByCode, true)).toJson(writer, customScalarAdapters,
          value.teamJoinByCode)
    }
  }
}
