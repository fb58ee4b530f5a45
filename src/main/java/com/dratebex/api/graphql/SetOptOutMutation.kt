/*
 * Describes the SetOptOut GraphQL mutation for Apollo Kotlin, with two required variables and one
 * optional teamId, and reads the single nullable string field optOutSet back into Data. The
 * generated variables adapter writes this object's fields, and the response adapter from adapter()
 * parses the reply. The operation text, name and hash id come from the companion constants through
 * document(), name() and id().
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Mutation
import com.dratebex.api.graphql.adapter.SetOptOutMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetOptOutMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetOptOutMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class SetOptOutMutation(
  val optOutType: String,
  val teamId: Optional<String?> = Optional.Absent,
  val setFlag: Boolean
) : Mutation<SetOptOutMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetOptOutMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SetOptOutMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type).apply {
        selections(SetOptOutMutationSelections.__root)
      }.build()

  data class Data(
    val optOutSet: String?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "444aaed5ff52b90acae02a5b96b08b818ed6b743093a32003f2a6744210d8104"

    val OPERATION_DOCUMENT: String
      get() = "mutation SetOptOut(${'$'}optOutType: String!, ${'$'}teamId: String, ${'$'}setFlag: Boolean!) { optOutSet(optOutType: ${'$'}optOutType, teamId: ${'$'}teamId, setFlag: ${'$'}setFlag) }"

    const val OPERATION_NAME: String = "SetOptOut"
  }
}
