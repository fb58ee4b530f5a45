/*
 * Maps the JSON returned for CampaignAssetClickedMutation to its Data object and writes it back,
 * covering one nullable string field.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CampaignAssetClickedMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter

public object CampaignAssetClickedMutation_ResponseAdapter {
  public object Data : Adapter<CampaignAssetClickedMutation.Data> {
    /**
     * selectName returns a position in this list, and position 0 is the only one the when below
     * handles.
     */
    public val RESPONSE_NAMES: List<String> = listOf("campaignAssetClicked")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)

        : CampaignAssetClickedMutation.Data {
      var campaignAssetClicked: String? = null
      // Loops until selectName yields a value other than 0; if the key never appears,
      // campaignAssetClicked stays at its initial null.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> campaignAssetClicked = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CampaignAssetClickedMutation.Data(
        campaignAssetClicked = campaignAssetClicked
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CampaignAssetClickedMutation.Data,
    ) {
      writer.name("campaignAssetClicked")
      // NullableStringAdapter writes JSON null for a null value, so the key is always emitted.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.campaignAssetClicked)
    }
  }
}
