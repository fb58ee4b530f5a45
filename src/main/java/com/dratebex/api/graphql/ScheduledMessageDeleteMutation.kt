/*
 * Describes the GraphQL mutation that deletes one scheduled message, for an Apollo Kotlin client
 * to send. The client takes the query text or its id and writes the single id variable through the
 * variables adapter. It then parses the reply's data object into Data with the response adapter,
 * and rootField pairs the Mutation root type with the selections that shape that reply.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.ScheduledMessageDeleteMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.ScheduledMessageDeleteMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.ScheduledMessageDeleteMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class ScheduledMessageDeleteMutation(
  val id: String,
) : com.apollographql.apollo3.api.Mutation<ScheduledMessageDeleteMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "ScheduledMessageDelete"

  /**
   * A fixed constant, not computed from OPERATION_DOCUMENT, so editing the document text leaves
   * this id unchanged.
   */
  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ScheduledMessageDeleteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ScheduledMessageDeleteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutation.type
  )
  .selections(ScheduledMessageDeleteMutationSelections.__root)
  .build()

  data class Data(val scheduledMessageDelete: String?) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String = "2e0fc973d7d37b37e675c4c1eeb2a796fd87926a6187e35469b1f93df3c29c31"

    const val OPERATION_NAME: String = "ScheduledMessageDelete"

    /**
     * The variable id is sent as the server argument scheduledMessageId; ${'$'} puts a literal
     * dollar sign in the text so Kotlin does not treat $id as string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ScheduledMessageDelete(${'$'}id: String!) { scheduledMessageDelete(scheduledMessageId: ${'$'}id) }"
  }
}
