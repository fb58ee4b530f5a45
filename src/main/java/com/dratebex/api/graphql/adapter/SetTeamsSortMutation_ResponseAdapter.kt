/*
 * Reads and writes the data of a SetTeamsSortMutation response, which holds one nullable string,
 * setTeamsSort. fromJson collects the value in a loop keyed on RESPONSE_NAMES and builds Data
 * afterward, and toJson writes the single field.
 */
package com.dratebex.api.graphql.adapter



import com.dratebex.api.graphql.SetTeamsSortMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object SetTeamsSortMutation_ResponseAdapter {
  public object Data : Adapter<SetTeamsSortMutation.Data> {
    /**
     * selectName returns a name's index in this list, so the when branch for 0 must stay matched
     * to setTeamsSort.
     */
    public val RESPONSE_NAMES: List<String> = listOf("setTeamsSort")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetTeamsSortMutation.Data {
      var _setTeamsSort: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _setTeamsSort = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SetTeamsSortMutation.Data(
        setTeamsSort = _setTeamsSort
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SetTeamsSortMutation.Data,
    ) {
      // The key is written even when setTeamsSort is null.
      writer.name("setTeamsSort")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.setTeamsSort)
    }
  }
}
