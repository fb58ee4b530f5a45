/*
 * Describes the SetPollVote GraphQL mutation for Apollo Kotlin, sending a required postId and an
 * optional choiceId and reading back the nullable string pollVote. A client call goes through
 * serializeVariables for the request body and through adapter() for the response, and both
 * delegate to generated adapters. Meanwhile, rootField points the generated selections at the
 * Mutation root type.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Mutation
import com.dratebex.api.graphql.adapter.SetPollVoteMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetPollVoteMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetPollVoteMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class SetPollVoteMutation(
  val postId: String,
  val choiceId: Optional<String?> = Optional.Absent
) : Mutation<SetPollVoteMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetPollVoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SetPollVoteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type).apply {
        selections(SetPollVoteMutationSelections.__root)
      }.build()

  data class Data(
    val pollVote: String?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "e67d2ce8f6639967ecf77a6fc4d8c8928068701d89708a6a32ea6125481a493b"

    /**
     * As a getter, this rebuilds the string on each read rather than storing it, and ${'$'}
     * escapes the dollar signs of the GraphQL variables.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetPollVote(${'$'}postId: String!, ${'$'}choiceId: String) { pollVote(postId: ${'$'}postId, choiceId: ${'$'}choiceId) }"

    const val OPERATION_NAME: String = "SetPollVote"
  }
}
