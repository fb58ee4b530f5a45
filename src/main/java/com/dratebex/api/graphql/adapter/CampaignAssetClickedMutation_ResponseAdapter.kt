package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.CampaignAssetClickedMutation

public object CampaignAssetClickedMutation_ResponseAdapter {
  public object Data : b_2<CampaignAssetClickedMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("campaignAssetClicked")

    public override fun fromJson(reader: f_2, customScalarAdapters: A_2)

        : CampaignAssetClickedMutation.Data {
      // Stays null unless the 0 branch runs, so a response lacking this key still builds a Data.
      var campaignAssetClicked: String? = null
      // Any reader result other than 0 breaks out, so an empty object leaves campaignAssetClicked
      // null.
      while(true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> campaignAssetClicked = l_2.f.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CampaignAssetClickedMutation.Data(
        campaignAssetClicked = campaignAssetClicked
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: CampaignAssetClickedMutation.Data,
    ) {
      writer.D0("campaignAssetClicked")
      l_2.f.toJson(writer, customScalarAdapters, value.campaignAssetClicked)
    }
  }
}
