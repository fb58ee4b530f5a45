package com.dratebex.api.graphql.adapter

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2
import com.dratebex.api.graphql.CampaignAssetQuery
import com.dratebex.api.graphql.fragment.CampaignAssetDisplayFragmentImpl_ResponseAdapter

public object CampaignAssetQuery_ResponseAdapter {
  public object CampaignAsset : b_2<CampaignAssetQuery.CampaignAsset> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        CampaignAssetQuery.CampaignAsset {
      // Starts null; the !! below throws if the loop ends without setting it.
      var __typename: String? = null
      while(true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.u0()
      val campaignAssetDisplayFragment =
          CampaignAssetDisplayFragmentImpl_ResponseAdapter.CampaignAssetDisplayFragment.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws a NullPointerException when the object had no __typename, even though
      // the fragment parsed fine.
      return CampaignAssetQuery.CampaignAsset(
        __typename = __typename!!,
        campaignAssetDisplayFragment = campaignAssetDisplayFragment
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: CampaignAssetQuery.CampaignAsset,
    ) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after __typename, not under a
      // nested key.
      CampaignAssetDisplayFragmentImpl_ResponseAdapter.CampaignAssetDisplayFragment.toJson(writer,
          customScalarAdapters, value.campaignAssetDisplayFragment)
    }
  }

  public object Data : b_2<CampaignAssetQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("campaignAsset")

    public override fun fromJson(reader: f_2, customScalarAdapters: A_2)

        : CampaignAssetQuery.Data {
      // Stays null when campaignAsset is absent, so Data can carry no asset.
      var _campaignAsset: CampaignAssetQuery.CampaignAsset? = null
      while(true) {
        when (reader.t0(RESPONSE_NAMES)) {
          // The same adapter chain is used in toJson; change both together or written output won't
          // read back.
          0 -> _campaignAsset = l_2.b(l_2.c(CampaignAsset, true)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return CampaignAssetQuery.Data(
        campaignAsset = _campaignAsset
      )
    }

    public override fun toJson(
      writer: g_2,
      customScalarAdapters: A_2,
      `value`: CampaignAssetQuery.Data,
    ) {
      writer.D0("campaignAsset")
      l_2.b(l_2.c(CampaignAsset, true)).toJson(writer, customScalarAdapters,
          value.campaignAsset)
    }
  }
}
