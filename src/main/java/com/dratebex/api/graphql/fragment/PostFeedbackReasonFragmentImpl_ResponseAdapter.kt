/*
 * Converts the feedback reason fragment between the JSON of a GraphQL response and
 * PostFeedbackReasonFragment. fromJson copies each listed key into a local and builds the object
 * once no listed key remains, while toJson writes the same two keys back in a fixed order. Both
 * directions go through NullableStringAdapter, so a JSON null or a missing key becomes a null
 * property.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter


object PostFeedbackReasonFragmentImpl_ResponseAdapter {
  object PostFeedbackReasonFragment :
      Adapter<com.dratebex.api.graphql.fragment.PostFeedbackReasonFragment> {
    /**
     * Order matters: fromJson maps position 0 to id and 1 to description, so reordering this list
     * without the when branches swaps the fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "description"
    )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.dratebex.api.graphql.fragment.PostFeedbackReasonFragment {
            var id: String? = null
            var description: String? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break@loop
                }
            }

            return com.dratebex.api.graphql.fragment.PostFeedbackReasonFragment(
                id = id,
                description = description
            )
        }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.PostFeedbackReasonFragment
    ) {
      // Only name/value pairs are written here; the enclosing JSON object must already be open.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
