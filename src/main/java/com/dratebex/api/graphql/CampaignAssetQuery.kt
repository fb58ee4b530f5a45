/*
 * Wraps a GraphQL query that asks the server's campaignAsset field what to show at a screen
 * location, optionally with a flag to record a screen view. The runtime sends document() along
 * with the variables written by serializeVariables. It then reads the reply through adapter() into
 * Data. Data's nullable campaignAsset pairs the __typename with a CampaignAssetDisplayFragment.
 * The companion object supplies the fixed document, name and id.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.CampaignAssetQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.CampaignAssetQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.CampaignAssetDisplayFragment
import com.dratebex.api.graphql.selections.CampaignAssetQuerySelections

/**
 * recordScreenView defaults to Optional.Absent, which Apollo leaves out of the variables. This is
 * allowed because the document declares it as a nullable Boolean, while Optional.Present(null)
 * would send an explicit null instead.
 */
data class CampaignAssetQuery(
  val screenLocation: String,
  val recordScreenView: Optional<Boolean?> = Optional.Absent
) : Query<CampaignAssetQuery.Data> {
  /**
   * Executable operation definition, in string format
   */
  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * Operation name
   */
  public override fun name(): String = OPERATION_NAME

  /**
   * Operation unique id
   */
  public override fun id(): String = OPERATION_ID

  /**
   * Adapter that reads the response data of this operation.
   */
  public override fun adapter(): Adapter<Data> = CampaignAssetQuery_ResponseAdapter.Data.obj(false)

  /**
   * The GraphQL Selection Set
   */
  public override fun rootField(): CompiledField {
    // The root field is typed as the schema's Query root, and the campaignAsset selection is
    // attached beneath it.
    val fieldBuilder = CompiledField.Builder("data", com.dratebex.api.graphql.type.Query.type)
    return fieldBuilder
        .selections(CampaignAssetQuerySelections.__root)
        .build()
  }

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      CampaignAssetQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Data model of the operation response
   */
  public data class Data(
    public val campaignAsset: CampaignAsset?
  ) : Query.Data

  public companion object {
    public const val OPERATION_ID: String =
        "53a832e9c11fab771c398aff9f9a3afb8de99ecc5ee1ab83d0e761c71ffe8c16"

    /**
     * Both fragment definitions must travel in this string, because CampaignAssetDisplayFragment
     * spreads CampaignAssetFrequencyFragment inside frequency. GraphQL rejects a spread whose
     * fragment is not defined in the same document.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query CampaignAsset(\$screenLocation: String!, \$recordScreenView: Boolean) { campaignAsset(screenLocation: \$screenLocation, recordScreenView: \$recordScreenView) { __typename ...CampaignAssetDisplayFragment } }  fragment CampaignAssetFrequencyFragment on CampaignAssetFrequency { position frequency }  fragment CampaignAssetDisplayFragment on CampaignAssetDisplay { viewUrl communityId clickThroughCommunityPage clickThroughUrl campaignId frequency { __typename ...CampaignAssetFrequencyFragment } screenLocation assetName openInWebView }"

    public const val OPERATION_NAME: String = "CampaignAsset"
  }

  /**
   * Mirrors the selection under campaignAsset: __typename is selected explicitly, and the display
   * fields are grouped into the fragment class instead of being repeated here.
   */
  public data class CampaignAsset(
    public val __typename: String,
    public val campaignAssetDisplayFragment: CampaignAssetDisplayFragment
  )
}
