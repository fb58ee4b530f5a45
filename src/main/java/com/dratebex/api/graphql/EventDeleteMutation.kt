/*
 * Deletes an event by id through a GraphQL mutation, with an optional repeat update type and
 * notify flag, and reads back a nullable string. serializeVariables writes the constructor values
 * as JSON variables, and document() or id() identifies the operation to the server. adapter() then
 * turns the reply into Data, and rootField() gives the selection tree rooted at Mutation.
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.EventDeleteMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.EventDeleteMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.EventDeleteMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Only id is required, and repeatUpdateType and notify default to Optional.Absent and are then
 * left out of the variables, while Optional.Present(null) sends an explicit null.
 */
data class EventDeleteMutation(
  val id: String,
  val repeatUpdateType: Optional<String?> = Optional.Absent,
  val notify: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<EventDeleteMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "EventDelete"

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = EventDeleteMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = EventDeleteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", type = Mutation.type)
      builder.selections(EventDeleteMutationSelections.__root)
      return builder.build()
  }

  /**
   * {
   *   eventDelete(id: $id, repeatUpdateType: $repeatUpdateType, notify: $notify)
   * }
   */
  data class Data(
    val eventDelete: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "362f959e7d8d71e32226d2f83887a820532888ad6d22b8aeb409deb5b3096b2a"

    /**
     * Argument names match the variable names one to one, and \$ keeps Kotlin from treating $id as
     * a string template.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation EventDelete(\$id: String!, \$repeatUpdateType: String, \$notify: Boolean) { eventDelete(id: \$id, repeatUpdateType: \$repeatUpdateType, notify: \$notify) }"

    const val OPERATION_NAME: String = "EventDelete"
  }
}
