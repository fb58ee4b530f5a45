/*
 * Describes one GraphQL mutation for the Apollo Kotlin client, carrying an optional id variable.
 * The client reads the operation text, name and id from the companion constants. It writes
 * variables through serializeVariables and parses the reply into Data through adapter(), and
 * rootField links the generated selections to the Mutation root type.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Mutation
import com.dratebex.api.graphql.adapter.SetNotificationViewedMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetNotificationViewedMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.SetNotificationViewedMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class SetNotificationViewedMutation(
  val id: Optional<String?> = Optional.Absent
) : Mutation<SetNotificationViewedMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetNotificationViewedMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response adapter reads the JSON object under data into a Data instance holding the single
   * notificationViewed value.
   */
  override fun adapter(): Adapter<Data> = SetNotificationViewedMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type).apply {
        selections(SetNotificationViewedMutationSelections.__root)
      }.build()

  data class Data(
    val notificationViewed: String?
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "10d0411482c296a60870fb6ef9439702dcd9b10dce69d7ff84e94d5bbcb240fb"

    /**
     * ${'$'} yields a literal dollar sign so Kotlin does not treat the GraphQL variable names as
     * string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetNotificationViewed(${'$'}id: String) { notificationViewed(id: ${'$'}id) }"

    const val OPERATION_NAME: String = "SetNotificationViewed"
  }
}
