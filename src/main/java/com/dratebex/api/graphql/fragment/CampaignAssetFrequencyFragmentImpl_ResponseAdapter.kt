package com.dratebex.api.graphql.fragment

import S6.Adapter
import S6.Adapters
import S6.CustomScalarAdapters
import W6.JsonReader
import W6.JsonWriter

object CampaignAssetFrequencyFragmentImpl_ResponseAdapter {
  object CampaignAssetFrequencyFragment : Adapter<com.dratebex.api.graphql.fragment.CampaignAssetFrequencyFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "position",
      "frequency"
    )

    /**
     * Index 0 is position and index 1 is frequency, matching RESPONSE_NAMES. Any other index ends
     * the loop, and unread fields stay null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.CampaignAssetFrequencyFragment {
      var position: String? = null
      var frequency: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> position = Adapters.f.fromJson(reader,
              customScalarAdapters)
          1 -> frequency = Adapters.h.fromJson(reader,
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
      // Keys are written in RESPONSE_NAMES order.
      writer.D0("position")
      Adapters.f.toJson(writer, customScalarAdapters, value.position)
      writer.D0("frequency")
      Adapters.h.toJson(writer, customScalarAdapters, value.frequency)
    }
  }
}
