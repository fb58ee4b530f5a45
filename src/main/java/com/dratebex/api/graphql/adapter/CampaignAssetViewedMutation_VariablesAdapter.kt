/*
 * Writes the three string variables of CampaignAssetViewedMutation, campaignId, screenLocation and
 * assetName, into an open JSON object in that order; the reverse direction is refused.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CampaignAssetViewedMutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter

public object CampaignAssetViewedMutation_VariablesAdapter :
    Adapter<CampaignAssetViewedMutation> {
  public override
      /**
       * Always throws, because variables are only sent and never read back.
       */
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CampaignAssetViewedMutation
      = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CampaignAssetViewedMutation,
  ) {
    // Every key is written unconditionally, and each value follows its name call directly, as the
    // writer requires.
    writer.name("campaignId")
    StringAdapter.toJson(writer, customScalarAdapters, value.campaignId)
    writer.name("screenLocation")
    StringAdapter.toJson(writer, customScalarAdapters, value.screenLocation)
    writer.name("assetName")
    StringAdapter.toJson(writer, customScalarAdapters, value.assetName)
  }
}
