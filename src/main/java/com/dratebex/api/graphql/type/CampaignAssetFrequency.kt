/*
 * Holds the Apollo ObjectType named "CampaignAssetFrequency", created once in its companion.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class CampaignAssetFrequency {
  companion object {
    val type: ObjectType = ObjectType.Builder("CampaignAssetFrequency").build()
  }
}
