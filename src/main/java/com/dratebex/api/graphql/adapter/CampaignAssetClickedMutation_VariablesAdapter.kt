package com.dratebex.api.graphql.adapter

import Lb.c3_2
import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.CampaignAssetClickedMutation

public object CampaignAssetClickedMutation_VariablesAdapter :
    b_2<CampaignAssetClickedMutation> {
  public override
      /**
       * Always throws; these variables are write-only.
       */
      fun fromJson(reader: f_2, customScalarAdapters: A_2): CampaignAssetClickedMutation
      = throw c3_2.g(reader,
      "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: CampaignAssetClickedMutation,
  ) {
    // All three keys are always sent, in this order: campaignId, screenLocation, assetName.
    writer.D0("campaignId")
    l_2.a.toJson(writer, customScalarAdapters, value.campaignId)
    writer.D0("screenLocation")
    l_2.a.toJson(writer, customScalarAdapters, value.screenLocation)
    writer.D0("assetName")
    l_2.a.toJson(writer, customScalarAdapters, value.assetName)
  }
}
