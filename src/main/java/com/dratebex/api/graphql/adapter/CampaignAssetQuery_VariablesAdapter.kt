package com.dratebex.api.graphql.adapter

import Lb.c3_2
import S6.A_2
import S6.U_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.CampaignAssetQuery

public object CampaignAssetQuery_VariablesAdapter : b_2<CampaignAssetQuery> {
  public override fun fromJson(reader: f_2, customScalarAdapters: A_2): CampaignAssetQuery = throw
      c3_2.g(reader, "reader", customScalarAdapters,
      "customScalarAdapters", "Input type used in output position")

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: A_2,
    `value`: CampaignAssetQuery,
  ) {
    writer.D0("screenLocation")
    l_2.a.toJson(writer, customScalarAdapters, value.screenLocation)
    // recordScreenView is written only when it is a U_2.c_2; otherwise the key is left out
    // entirely, while screenLocation is always sent.
    if (value.recordScreenView is U_2.c_2) {
      writer.D0("recordScreenView")
      l_2.d(l_2.i).a(writer, customScalarAdapters, value.recordScreenView)
    }
  }
}
