/*
 * Exposes one shared Apollo ObjectType descriptor named "CampaignAssetDisplay", built once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class CampaignAssetDisplay {
  companion object {
    val type: ObjectType = ObjectType.Builder("CampaignAssetDisplay").build()
  }
}
