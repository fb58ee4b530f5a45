/*
 * Wraps a GraphQL mutation that sends a campaign id, screen location and asset name to the
 * server's campaignAssetViewed field and gets back one nullable string. serializeVariables writes
 * the three properties as the operation's variables, and document() supplies the text they are
 * bound to. The reply is parsed into Data through the adapter from adapter(). The companion
 * object's constants give the text, name and id.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.CampaignAssetViewedMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.CampaignAssetViewedMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.CampaignAssetViewedMutationSelections

/**
 * Each property is non-null to match the String! declarations of $campaignId, $screenLocation and
 * $assetName in the document.
 */
data class CampaignAssetViewedMutation(
  val campaignId: String,
  val screenLocation: String,
  val assetName: String
) : Mutation<CampaignAssetViewedMutation.Data> {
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
  public override fun adapter(): Adapter<Data> = CampaignAssetViewedMutation_ResponseAdapter.Data.obj(false)

  /**
   * The GraphQL Selection Set
   */
  public override fun rootField(): CompiledField {
    // Roots the compiled selection at a field named data of the schema's Mutation type.
    val fieldBuilder =
        CompiledField.Builder("data",
            com.dratebex.api.graphql.type.Mutation.type)
    return fieldBuilder
        .selections(CampaignAssetViewedMutationSelections.__root)
        .build()
  }

  /**
   * The whole instance goes to the variables adapter, which does the JSON writing.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      CampaignAssetViewedMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Data model of the operation response
   */
  public data class Data(
    public val campaignAssetViewed: String?
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "80e7fccf565f55a812f5760bf5bf5f0c5114cbd3ee881675aca1badfd462910f"

    /**
     * The escaped dollar signs come out as literal $ in the text, for example $assetName, rather
     * than Kotlin templates. The field takes no sub-selection, matching Data's single String?.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation campaignAssetViewed(\$campaignId: String!, \$screenLocation: String!, \$assetName: String!) { campaignAssetViewed(campaignId: \$campaignId, screenLocation: \$screenLocation, assetName: \$assetName) }"

    /**
     * Must equal the name after the mutation keyword in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "campaignAssetViewed"
  }
}
