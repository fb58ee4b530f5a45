package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class CampaignAssetFrequency {
  companion object {
    /**
     * Created once on first companion access; the string copies the class name.
     */
    val type: SchemaType = AdapterUtils.f("CampaignAssetFrequency")
  }
}
