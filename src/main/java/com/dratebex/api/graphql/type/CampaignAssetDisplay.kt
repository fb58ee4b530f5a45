package com.dratebex.api.graphql.type

import A0.AdapterUtils
import S6.SchemaType

class CampaignAssetDisplay {
  companion object {
    /**
     * The name is passed as a literal, so renames need a matching edit.
     */
    val type: SchemaType = AdapterUtils.f("CampaignAssetDisplay")
  }
}
