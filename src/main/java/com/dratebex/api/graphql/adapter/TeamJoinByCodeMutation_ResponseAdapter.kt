/*
 * Converts the join-by-code mutation's JSON response to and from TeamJoinByCodeMutation.Data.
 * Data.fromJson finds the teamJoinByCode key and passes its object to TeamJoinByCode.fromJson
 * through a buffered, nullable wrapper. TeamJoinByCode reads __typename, rewinds, and lets
 * TeamFragmentImpl_ResponseAdapter read the same object again for the fragment's fields. The
 * rewind depends on the buffered copy made by obj(true), so TeamJoinByCode.fromJson is reached
 * through that wrapper.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamJoinByCodeMutation
import com.dratebex.api.graphql.fragment.TeamFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object TeamJoinByCodeMutation_ResponseAdapter {
  public object TeamJoinByCode : Adapter<TeamJoinByCodeMutation.TeamJoinByCode> {
    /**
     * Only __typename is matched here, and the remaining keys are read by the fragment adapter
     * after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamJoinByCodeMutation.TeamJoinByCode {
      var __typename: String? = null
      while (true) {
        // Any result other than 0 ends the loop, which marks the end of the object.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws if the object lacked a __typename key, so such a response fails here
      // instead of producing a partial value.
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
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
      // The fragment's fields are written into the same object right after __typename, so the
      // output is one flat object rather than a nested one.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }

  public object Data : Adapter<TeamJoinByCodeMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamJoinByCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamJoinByCodeMutation.Data {
      var teamJoinByCode: TeamJoinByCodeMutation.TeamJoinByCode? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the teamJoinByCode object so TeamJoinByCode.fromJson can rewind it,
          // and nullable() maps a JSON null to a null field without calling TeamJoinByCode.
          0 -> teamJoinByCode = TeamJoinByCode.obj(true).nullable().fromJson(reader, customScalarAdapters)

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
      // The same buffered, nullable wrapper writes null when the value is null and otherwise wraps
      // the fields in their own object.
      TeamJoinByCode.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.teamJoinByCode)
    }
  }
}
