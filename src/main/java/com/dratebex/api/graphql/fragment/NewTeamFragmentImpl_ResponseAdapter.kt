/*
 * Converts NewTeamFragment to and from JSON with Apollo's JsonReader and JsonWriter. Field names
 * are matched against RESPONSE_NAMES and passed to NullableStringAdapter. No object start or end
 * is read or written here.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter


object NewTeamFragmentImpl_ResponseAdapter {
  object NewTeamFragment : Adapter<com.dratebex.api.graphql.fragment.NewTeamFragment> {
    /**
     * Indices 0 to 2 in fromJson's when follow this order, so the two must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "signupCode"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.NewTeamFragment {
      // Absent fields stay null, and a repeated name keeps its last value.
      var id: String? = null
      var name: String? = null
      var signupCode: String? = null

      while(true) {
        // Any result other than 0, 1 or 2 stops reading fields and builds the fragment.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> signupCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.NewTeamFragment(
        id = id,
        name = name,
        signupCode = signupCode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.NewTeamFragment
    ) {
      // id, name and signupCode are always written, with nulls written explicitly.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("signupCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.signupCode)
    }
  }
}
