/*
 * Converts the event-updates fragment between JSON and its data class, which has three nullable
 * strings: updateType, old and new. fromJson collects fields by name in whatever order they
 * arrive. toJson writes the three names back in fixed order, with nulls written as JSON null.
 * Neither method opens or closes the JSON object, so the caller must do that.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter


object EventUpdatesFragmentImpl_ResponseAdapter {
  object EventUpdatesFragment : Adapter<com.dratebex.api.graphql.fragment.EventUpdatesFragment> {
    /**
     * Each name's position in this list is the index matched by the when branches in fromJson, so
     * reordering the list means reordering the branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf("updateType", "old", "new")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.EventUpdatesFragment {
      var updateType: String? = null
      var old: String? = null
      var new: String? = null

      // A key absent from the response leaves its variable null, and a repeated key overwrites it,
      // so the last value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updateType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> old = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> new = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.dratebex.api.graphql.fragment.EventUpdatesFragment(
        updateType = updateType,
        old = old,
        new = new
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.EventUpdatesFragment,
    ) {
      writer.name("updateType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.updateType)
      writer.name("old")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.old)
      writer.name("new")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.new)
    }
  }
}
