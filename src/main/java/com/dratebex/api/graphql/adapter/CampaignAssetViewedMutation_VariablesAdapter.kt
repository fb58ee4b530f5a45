package com.dratebex.api.graphql.adapter

import Lb.c3_2
import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.CampaignAssetViewedMutation

public object CampaignAssetViewedMutation_VariablesAdapter :
    b_2<CampaignAssetViewedMutation> {
  public override
      /**
       * Always throws; these variables are only ever written.
       */
      fun fromJson(reader: f_2, customScalarAdapters: A_2): CampaignAssetViewedMutation
      = throw c3_2.g(reader,
      "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: CampaignAssetViewedMutation,
  ) {
    // All three keys are always written, in the order campaignId, screenLocation, assetName.
    writer.D0("campaignId")
    l_2.a.toJson(writer, customScalarAdapters, value.campaignId)
    writer.D0("screenLocation")
    l_2.a.toJson(writer, customScalarAdapters, value.screenLocation)
    writer.D0("assetName")
    l_2.a.toJson(writer, customScalarAdapters, value.assetName)
  }
}
