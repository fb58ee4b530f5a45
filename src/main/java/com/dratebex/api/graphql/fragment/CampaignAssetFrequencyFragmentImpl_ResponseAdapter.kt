/*
 * Reads and writes the campaign asset frequency fragment as a flat JSON object with a nullable
 * string position and a nullable integer frequency. The display fragment's Frequency adapter calls
 * it after a rewind, on the same object it already scanned for __typename.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter


object CampaignAssetFrequencyFragmentImpl_ResponseAdapter {
  object CampaignAssetFrequencyFragment : Adapter<com.dratebex.api.graphql.fragment.CampaignAssetFrequencyFragment> {
    /**
     * fromJson maps index 0 to position and index 1 to frequency, so this order must match the
     * when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "position",
      "frequency"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.CampaignAssetFrequencyFragment {
      var position: String? = null
      var frequency: Int? = null
      // The loop stops once selectName returns no listed index. Any key that never appeared leaves
      // its field null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> frequency = NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.CampaignAssetFrequencyFragment(
        position = position,
        frequency = frequency
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.CampaignAssetFrequencyFragment,
    ) {
      writer.name("position")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.position)
      writer.name("frequency")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.frequency)
    }
  }
}
