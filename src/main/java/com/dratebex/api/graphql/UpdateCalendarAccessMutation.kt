/*
 * Sends the UpdateCalendarAccess mutation, whose single variable is a whole CalendarAccessInput
 * object rather than a scalar. serializeVariables passes this instance to the generated variables
 * adapter, which writes update as the $update input object. The response adapter reads the reply
 * into Data, whose calendarAccessUpdate string may be null.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.UpdateCalendarAccessMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.UpdateCalendarAccessMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.UpdateCalendarAccessMutationSelections
import com.dratebex.api.graphql.type.CalendarAccessInput
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * update cannot be null because the document declares $update as CalendarAccessInput!, a required
 * input object.
 */
data class UpdateCalendarAccessMutation(
  val update: CalendarAccessInput
) : com.apollographql.apollo3.api.Mutation<UpdateCalendarAccessMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    UpdateCalendarAccessMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateCalendarAccessMutation_ResponseAdapter.Data.obj(false)

  /**
   * A new field tree is built on each call, and its selections come from the generated
   * UpdateCalendarAccessMutationSelections for the single calendarAccessUpdate field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Mutation.type).selections(UpdateCalendarAccessMutationSelections.__root).build()

  data class Data(
    val calendarAccessUpdate: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "6e07f3ac42eff6a6f9cb00ec22fb4498a451e49f24b2da20c02c10d8e2793fd2"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateCalendarAccess(${'$'}update: CalendarAccessInput!) { calendarAccessUpdate(update: ${'$'}update) }"

    const val OPERATION_NAME: String = "UpdateCalendarAccess"
  }
}
