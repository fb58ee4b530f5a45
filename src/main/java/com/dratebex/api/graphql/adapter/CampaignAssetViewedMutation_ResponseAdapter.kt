/*
 * Parses the JSON for CampaignAssetViewedMutation into Data and writes it back, with a single
 * nullable string under "campaignAssetViewed".
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CampaignAssetViewedMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object CampaignAssetViewedMutation_ResponseAdapter {
  public object Data : Adapter<CampaignAssetViewedMutation.Data> {
    /**
     * The when below maps index 0 of this list to campaignAssetViewed, so adding a name needs a
     * matching branch.
     */
    public val RESPONSE_NAMES: List<String> = listOf("campaignAssetViewed")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)

        : CampaignAssetViewedMutation.Data {
      var campaignAssetViewed: String? = null
      // Ends on the first selectName result other than 0; with no matching key, the field stays
      // null rather than failing.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> campaignAssetViewed = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CampaignAssetViewedMutation.Data(
        campaignAssetViewed = campaignAssetViewed
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CampaignAssetViewedMutation.Data,
    ) {
      // Always writes the key, with JSON null when the value is null.
      writer.name("campaignAssetViewed")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.campaignAssetViewed)
    }
  }
}
