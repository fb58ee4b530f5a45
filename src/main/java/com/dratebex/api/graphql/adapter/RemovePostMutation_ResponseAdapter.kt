/*
 * Reads the postRemoveFromTimeline string returned by RemovePostMutation into its Data class.
 * toJson writes the field back under that one key, turning null into a JSON null.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.RemovePostMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

object RemovePostMutation_ResponseAdapter {
  object Data : Adapter<RemovePostMutation.Data> {
    /**
     * The single name here means only selectName result 0 stores a value.
     */
    val RESPONSE_NAMES: List<String> = listOf("postRemoveFromTimeline")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePostMutation.Data {
      var postRemoveFromTimeline: String? = null

      // Once selectName reports a result other than 0, parsing stops. A response without
      // postRemoveFromTimeline yields Data with null.
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> postRemoveFromTimeline = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      return RemovePostMutation.Data(
        postRemoveFromTimeline = postRemoveFromTimeline
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePostMutation.Data) {
      writer.name("postRemoveFromTimeline")
      // Writing goes through the same nullable adapter as reading, so a null value round-trips as
      // a JSON null.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postRemoveFromTimeline)
    }
  }
}
