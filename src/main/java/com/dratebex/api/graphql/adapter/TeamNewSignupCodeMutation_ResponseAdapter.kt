/*
 * Turns the JSON response of TeamNewSignupCodeMutation into its Data object and back. The Data
 * object has one nullable string field, teamNewSignupCode, which fromJson reads by key and toJson
 * writes under that same key.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamNewSignupCodeMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object TeamNewSignupCodeMutation_ResponseAdapter {
  public object Data : Adapter<TeamNewSignupCodeMutation.Data> {
    /**
     * The index of each name in this list is what selectName returns, so 0 stands for
     * teamNewSignupCode.
     */
    public val RESPONSE_NAMES: List<String> = listOf("teamNewSignupCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamNewSignupCodeMutation.Data {
      var _teamNewSignupCode: String? = null
      // The loop repeats while selectName returns 0. The code stays null if the key is absent, and
      // a duplicate key leaves the last value read.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamNewSignupCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamNewSignupCodeMutation.Data(
        teamNewSignupCode = _teamNewSignupCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamNewSignupCodeMutation.Data,
    ) {
      writer.name("teamNewSignupCode")
      // A null code is written as an explicit JSON null rather than dropped.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamNewSignupCode)
    }
  }
}
