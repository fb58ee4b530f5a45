/*
 * Describes the DeleteCalendarAccess GraphQL mutation for the Apollo client. Its single required
 * id is written by the generated variables adapter, and the reply is parsed into Data by the
 * generated response adapter. The name, id and document methods return the companion constants,
 * and rootField() pairs the Mutation type with the generated selections.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.DeleteCalendarAccessMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.DeleteCalendarAccessMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.DeleteCalendarAccessMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class DeleteCalendarAccessMutation(
  val id: String,
) : com.apollographql.apollo3.api.Mutation<DeleteCalendarAccessMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * The generated adapter writes this instance's id into the JSON writer that the client supplies.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = DeleteCalendarAccessMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      DeleteCalendarAccessMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(DeleteCalendarAccessMutationSelections.__root)
    return builder.build()
  }

  /**
   * calendarAccessDelete is selected as a bare scalar, so Data holds one string that may be null.
   */
  data class Data(
    val calendarAccessDelete: String?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "e1dd2ea5dca3b6d4761635a4f299c15532d9f1032db81c5c137bad3f93ac5b0e"

    const val OPERATION_NAME: String = "DeleteCalendarAccess"

    /**
     * The operation takes a single non-null id. Its $ is concatenated as a separate piece so
     * Kotlin does not read $id as a string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation DeleteCalendarAccess($"+"id: String!) { calendarAccessDelete(id: $"+"id) }"
  }
}
