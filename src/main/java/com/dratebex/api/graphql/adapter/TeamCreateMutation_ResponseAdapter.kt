/*
 * Converts the team-create mutation's JSON response to and from TeamCreateMutation.Data.
 * Data.fromJson finds the teamCreate key and hands its object to TeamCreate.fromJson through a
 * buffered, nullable wrapper. TeamCreate reads __typename, rewinds, and lets
 * NewTeamFragmentImpl_ResponseAdapter read the same object again for the fragment's fields. The
 * rewind depends on the buffered copy that obj(true) makes, so TeamCreate.fromJson is reached
 * through that wrapper.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamCreateMutation
import com.dratebex.api.graphql.fragment.NewTeamFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object TeamCreateMutation_ResponseAdapter {
  public object TeamCreate : Adapter<TeamCreateMutation.TeamCreate> {
    /**
     * Only __typename is matched here; every other key of the object is left for the fragment
     * adapter to read after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamCreateMutation.TeamCreate {
      var __typename: String? = null
      while (true) {
        // Any result other than 0 ends the loop, and that is how the end of the object is
        // detected.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      val newTeamFragment = NewTeamFragmentImpl_ResponseAdapter.NewTeamFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws if the object had no __typename key, so a response without it fails
      // here instead of producing a partial value.
      return TeamCreateMutation.TeamCreate(
        `__typename` = __typename!!,
        newTeamFragment = newTeamFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamCreateMutation.TeamCreate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
      // The fragment adapter writes its fields into the same object right after __typename, so the
      // result is one flat object rather than a nested one.
      NewTeamFragmentImpl_ResponseAdapter.NewTeamFragment.toJson(writer, customScalarAdapters,
          value.newTeamFragment)
    }
  }

  public object Data : Adapter<TeamCreateMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamCreate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamCreateMutation.Data {
      var teamCreate: TeamCreateMutation.TeamCreate? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the teamCreate object so that TeamCreate.fromJson can rewind it, and
          // nullable() turns a JSON null into a null teamCreate without calling TeamCreate.
          0 -> teamCreate = TeamCreate.obj(true).nullable().fromJson(reader, customScalarAdapters)

          else -> break
        }
      }
      return TeamCreateMutation.Data(
        teamCreate = teamCreate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamCreateMutation.Data,
    ) {
      writer.name("teamCreate")
      TeamCreate.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.teamCreate)
    }
  }
}
