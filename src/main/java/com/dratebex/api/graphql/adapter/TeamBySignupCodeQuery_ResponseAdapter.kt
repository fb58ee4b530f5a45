/*
 * Converts the TeamBySignupCodeQuery response to and from its Kotlin model through two nested
 * adapters. Data handles the nullable teamBySignupCode field and passes that object to
 * TeamBySignupCode. TeamBySignupCode reads __typename, rewinds to the start of the object, and
 * then lets the team fragment adapter read every field again into teamFragment. When writing,
 * __typename is emitted first and the fragment adapter then adds its fields to the same object.
 */
package com.dratebex.api.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.TeamBySignupCodeQuery
import com.dratebex.api.graphql.fragment.TeamFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.obj

public object TeamBySignupCodeQuery_ResponseAdapter {
  public object Data : Adapter<TeamBySignupCodeQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("teamBySignupCode")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamBySignupCodeQuery.Data {
      var _teamBySignupCode: TeamBySignupCodeQuery.TeamBySignupCode? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object in memory, which is what allows the rewind inside
          // TeamBySignupCode.fromJson; a JSON null yields a null teamBySignupCode.
          0 -> _teamBySignupCode =
              TeamBySignupCode.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return TeamBySignupCodeQuery.Data(
        teamBySignupCode = _teamBySignupCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TeamBySignupCodeQuery.Data,
    ) {
      writer.name("teamBySignupCode")
      TeamBySignupCode.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.teamBySignupCode)
    }
  }

  public object TeamBySignupCode : Adapter<TeamBySignupCodeQuery.TeamBySignupCode> {
    /**
     * Only __typename is read directly; the remaining keys are read by the fragment adapter after
     * the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamBySignupCodeQuery.TeamBySignupCode {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads it in full
      reader.rewind()
      val teamFragment = TeamFragmentImpl_ResponseAdapter.TeamFragment.fromJson(reader,
          customScalarAdapters)
      // A response object without __typename makes the !! below throw a NullPointerException, even
      // if the fragment fields parsed.
      return TeamBySignupCodeQuery.TeamBySignupCode(
        __typename = __typename!!,
        teamFragment = teamFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TeamBySignupCodeQuery.TeamBySignupCode,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object as __typename rather than a nested one,
      // mirroring how fromJson read them.
      TeamFragmentImpl_ResponseAdapter.TeamFragment.toJson(writer, customScalarAdapters,
          value.teamFragment)
    }
  }
}
