/*
 * Reads and writes a community category as a flat JSON object with three nullable fields. It needs
 * no rewind, since the object contains no nested fragment.
 */
package com.dratebex.api.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CommunityCategoryFragmentImpl_ResponseAdapter {
  object CommunityCategoryFragment : Adapter<com.dratebex.api.graphql.fragment.CommunityCategoryFragment> {
    /**
     * The indices 0, 1 and 2 in the when below refer to these names in this order. Reordering the
     * list without updating the branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.CommunityCategoryFragment {
      var _id: Int? = null
      var _type: String? = null
      var _description: String? = null

      // A field missing from the JSON stays null. A repeated key overwrites the earlier value
      // because the last assignment wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.dratebex.api.graphql.fragment.CommunityCategoryFragment(
        id = _id,
        type = _type,
        description = _description
      )
    }

    /**
     * All three names are written in a fixed order, with null values written as JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.CommunityCategoryFragment,
    ) {
      writer.name("id")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
