/*
 * Describes the RefreshInAppPurchases GraphQL mutation, which takes no variables and returns one
 * nullable String field. Apollo calls document(), id() and name() to build the request and
 * adapter() to parse the reply into Data. rootField() gives the selection tree rooted at the
 * schema Mutation type, which is why Apollo's Mutation interface is written out in full.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.RefreshInAppPurchasesMutation_ResponseAdapter
import com.dratebex.api.graphql.selections.RefreshInAppPurchasesMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class RefreshInAppPurchasesMutation : com.apollographql.apollo3.api.Mutation<RefreshInAppPurchasesMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The unique identifier of this operation.
   */
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The operation declares no variables, so nothing is written to the JSON writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = Unit

  override fun adapter(): Adapter<Data> =
      RefreshInAppPurchasesMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).apply {
    selections(RefreshInAppPurchasesMutationSelections.__root)
  }.build()

  /**
   * With no properties, every instance equals every other one, and hashCode uses the class so that
   * equal instances share one hash.
   */
  override fun equals(other: Any?): Boolean = other is RefreshInAppPurchasesMutation

  override fun hashCode(): Int = RefreshInAppPurchasesMutation::class.hashCode()

  data class Data(
    val refreshInAppPurchases: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "21e93e8dbf1f1c4e635138c5f08ee39618d497b5e7e07cb01214780410e2742c"

    val OPERATION_DOCUMENT: String
      get() = "mutation RefreshInAppPurchases { refreshInAppPurchases }"

    const val OPERATION_NAME: String = "RefreshInAppPurchases"
  }
}
