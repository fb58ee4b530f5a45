package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.CampaignAssetViewedMutation

public object CampaignAssetViewedMutation_ResponseAdapter {
  public object Data : b_2<CampaignAssetViewedMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("campaignAssetViewed")

    public override fun fromJson(reader: f_2, customScalarAdapters: A_2)

        : CampaignAssetViewedMutation.Data {
      // Stays null unless the 0 branch runs, so a response missing this key still yields a Data.
      var campaignAssetViewed: String? = null
      // Any reader result other than 0 ends the loop, leaving campaignAssetViewed null for an
      // empty object.
      while(true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> campaignAssetViewed = l_2.f.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CampaignAssetViewedMutation.Data(
        campaignAssetViewed = campaignAssetViewed
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: CampaignAssetViewedMutation.Data,
    ) {
      writer.D0("campaignAssetViewed")
      l_2.f.toJson(writer, customScalarAdapters, value.campaignAssetViewed)
    }
  }
}
