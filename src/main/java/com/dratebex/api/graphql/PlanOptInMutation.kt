/*
 * Describes the PlanOptIn GraphQL mutation, which sends a plan name and an opt-in flag and reads
 * back one nullable string. Apollo takes id, document and name to build the request and calls
 * serializeVariables to write the two variables. It then uses adapter() to parse the reply into
 * Data, while rootField() exposes the compiled selection tree for that same reply.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.PlanOptInMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.PlanOptInMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.PlanOptInMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class PlanOptInMutation(
    public val planName: String,
    public val optIn: Boolean,
) : com.apollographql.apollo3.api.Mutation<PlanOptInMutation.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Writes both variables, which are non-null Kotlin values matching String! and Boolean! in the
   * document.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    PlanOptInMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = PlanOptInMutation_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(PlanOptInMutationSelections.__root)
    return builder.build()
  }

  public data class Data(
    public val planOptIn: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  public companion object {
    public const val OPERATION_ID: String =
        "70e2600f18bef2556e433e6e4e476f1a633ddc82d6748d11da705ff3286be6ab"

    /**
     * The \$ escapes stop Kotlin from expanding \$planName and \$optIn as string templates, so the
     * GraphQL variable names reach the server unchanged.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation PlanOptIn(\$planName: String!, \$optIn: Boolean!) { planOptIn(planName: \$planName, optIn: \$optIn) }"

    public const val OPERATION_NAME: String = "PlanOptIn"
  }
}
