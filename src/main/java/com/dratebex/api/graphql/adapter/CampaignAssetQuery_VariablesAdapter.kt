/*
 * Writes the variables of CampaignAssetQuery: screenLocation unconditionally and recordScreenView
 * only when it is set, so an unset flag leaves no key while an explicit null still produces one;
 * reading is refused.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CampaignAssetQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present

public object CampaignAssetQuery_VariablesAdapter : Adapter<CampaignAssetQuery> {
  /**
   * Variables are never parsed, so this always throws.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CampaignAssetQuery = throw
      IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CampaignAssetQuery,
  ) {
    writer.name("screenLocation")
    StringAdapter.toJson(writer, customScalarAdapters, value.screenLocation)
    // recordScreenView is written only when it is a Optional.c_2; otherwise the key is left out
    // entirely, while screenLocation is always sent.
    if (value.recordScreenView is Optional.Present) {
      writer.name("recordScreenView")
      // present() unwraps the Optional before NullableBooleanAdapter writes it; for example,
      // Optional.Present(null) writes "recordScreenView": null, while Optional.Present(true)
      // writes true.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.recordScreenView)
    }
  }
}
