/*
 * Moves the response data of TeamSignupCodeQuery between JSON and its Data object, whose only
 * field is the nullable string teamSignupCode. fromJson picks that key out of the reader, and
 * toJson writes it under the same name.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.TeamSignupCodeQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object TeamSignupCodeQuery_ResponseAdapter {
  public object Data : Adapter<TeamSignupCodeQuery.Data> {
    /**
     * The list position of a key is what selectName reports, so 0 refers to teamSignupCode.
     */
    public val RESPONSE_NAMES: List<String> = listOf("teamSignupCode")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TeamSignupCodeQuery.Data {
      var _teamSignupCode: String? = null
      // Reading continues while selectName returns 0. If the key is missing, the code remains
      // null, and a duplicate key leaves the last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _teamSignupCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return TeamSignupCodeQuery.Data(
        teamSignupCode = _teamSignupCode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TeamSignupCodeQuery.Data,
    ) {
      writer.name("teamSignupCode")
      // A null code is emitted as a JSON null under the key.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamSignupCode)
    }
  }
}
