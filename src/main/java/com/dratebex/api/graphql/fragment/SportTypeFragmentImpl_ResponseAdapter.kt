/*
 * Reads and writes SportTypeFragment values as plain JSON fields for the Apollo runtime.
 * SportFragmentImpl_ResponseAdapter.Type calls it on each element of types after rewinding that
 * element, so it sees the same object Type has already read.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter


object SportTypeFragmentImpl_ResponseAdapter {
  object SportTypeFragment : Adapter<com.dratebex.api.graphql.fragment.SportTypeFragment> {
    /**
     * Indices 0 and 1 here must match the when branches in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.SportTypeFragment {
      var id: kotlin.Int? = null
      var name: kotlin.String? = null
      // Ends once selectName gives no index in 0..1. A missing id or name stays null, and a JSON
      // null also becomes null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.SportTypeFragment(
        id = id,
        name = name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.SportTypeFragment
    ) {
      // Writes both names even when the values are null, and opens no object, so Type.toJson can
      // place them beside __typename.
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
