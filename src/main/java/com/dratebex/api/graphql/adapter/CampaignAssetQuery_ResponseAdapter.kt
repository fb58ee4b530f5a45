/*
 * Reads and writes the response of CampaignAssetQuery. Data holds one nullable campaignAsset, and
 * CampaignAsset combines its __typename with a CampaignAssetDisplayFragment. Data delegates the
 * campaignAsset object to CampaignAsset through a buffered, nullable wrapper. CampaignAsset first
 * scans for __typename, then rewinds and hands the same object to the fragment adapter, which
 * picks out its own fields. Writing follows the same path in reverse, emitting __typename before
 * the fragment's fields.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CampaignAssetQuery
import com.dratebex.api.graphql.fragment.CampaignAssetDisplayFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object CampaignAssetQuery_ResponseAdapter {
  public object CampaignAsset : Adapter<CampaignAssetQuery.CampaignAsset> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CampaignAssetQuery.CampaignAsset {
      // Stays null if the object has no __typename, and the !! below then throws a
      // NullPointerException, so the field is effectively required.
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      val campaignAssetDisplayFragment =
          CampaignAssetDisplayFragmentImpl_ResponseAdapter.CampaignAssetDisplayFragment.fromJson(reader,
          customScalarAdapters)
      return CampaignAssetQuery.CampaignAsset(
        __typename = __typename!!,
        campaignAssetDisplayFragment = campaignAssetDisplayFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CampaignAssetQuery.CampaignAsset,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same object right after __typename, not
      // under a nested key.
      CampaignAssetDisplayFragmentImpl_ResponseAdapter.CampaignAssetDisplayFragment.toJson(writer,
          customScalarAdapters, value.campaignAssetDisplayFragment)
    }
  }

  public object Data : Adapter<CampaignAssetQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("campaignAsset")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)

        : CampaignAssetQuery.Data {
      var _campaignAsset: CampaignAssetQuery.CampaignAsset? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole object so that the rewind in CampaignAsset.fromJson can
          // reread it, and nullable() lets a JSON null come through as a null campaignAsset.
          0 -> _campaignAsset = CampaignAsset.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CampaignAssetQuery.Data(
        campaignAsset = _campaignAsset
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CampaignAssetQuery.Data,
    ) {
      writer.name("campaignAsset")
      // A null campaignAsset is written as JSON null under the key.
      CampaignAsset.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.campaignAsset)
    }
  }
}
