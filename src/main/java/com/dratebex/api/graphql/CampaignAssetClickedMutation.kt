/*
 * Wraps a GraphQL mutation that sends a campaign id, screen location and asset name to the
 * server's campaignAssetClicked field and reads back one nullable string. The Apollo runtime takes
 * the operation text from document() and writes the three properties as variables through
 * serializeVariables. It then parses the reply with the adapter from adapter(). The companion
 * object holds the fixed text, name and id that these methods return.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.CampaignAssetClickedMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.CampaignAssetClickedMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.CampaignAssetClickedMutationSelections

/**
 * All three properties are non-null because the document declares each variable as String!, and as
 * a data class two instances with equal values compare equal.
 */
data class CampaignAssetClickedMutation(
  val campaignId: String,
  val screenLocation: String,
  val assetName: String
) : Mutation<CampaignAssetClickedMutation.Data> {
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
  public override fun adapter(): Adapter<Data> = CampaignAssetClickedMutation_ResponseAdapter.Data.obj(false)

  /**
   * The GraphQL Selection Set
   */
  public override fun rootField(): CompiledField {
    // The root field is named data and typed as the schema's Mutation root, so the selections
    // below hang under that root.
    val fieldBuilder =
        CompiledField.Builder("data",
            com.dratebex.api.graphql.type.Mutation.type)
    return fieldBuilder
        .selections(CampaignAssetClickedMutationSelections.__root)
        .build()
  }

  /**
   * Hands this whole instance to the variables adapter, which does the JSON writing.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      CampaignAssetClickedMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Data model of the operation response
   */
  public data class Data(
    public val campaignAssetClicked: String?
  ) : Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "d307eac1f11141a54d86ff9db63a7f2093951c1c9336c2bfd0897f7406e04af2"

    /**
     * The backslash before each dollar sign stops Kotlin string templating, so the text keeps
     * $campaignId as a literal GraphQL variable. The field has no sub-selection, which fits Data
     * holding a plain String?.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation campaignAssetClicked(\$campaignId: String!, \$screenLocation: String!, \$assetName: String!) { campaignAssetClicked(campaignId: \$campaignId, screenLocation: \$screenLocation, assetName: \$assetName) }"

    /**
     * Matches the operation name written inside OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "campaignAssetClicked"
  }
}
