/*
 * Describes a variable-free GraphQL mutation that marks all notifications as viewed. The client
 * sends the fixed query text or its id, writes no variables, and parses the reply's data object
 * into Data, whose allNotificationViewed field is a nullable string. Because the class carries no
 * state, equals and hashCode are defined over the class itself, so every instance counts as the
 * same operation.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetAllNotificationViewedMutation_ResponseAdapter
import com.dratebex.api.graphql.selections.SetAllNotificationViewedMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

class SetAllNotificationViewedMutation : com.apollographql.apollo3.api.Mutation<SetAllNotificationViewedMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "SetAllNotificationViewed"

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // this operation has no variables
  }

  override fun adapter(): Adapter<Data> = SetAllNotificationViewedMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = Mutation.type
  )
  .selections(SetAllNotificationViewedMutationSelections.__root)
  .build()

  data class Data(val allNotificationViewed: String?) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * Returns true for any other instance of this exact class and false for null or any other type,
   * consistent with the class-based hashCode below so instances behave as one key in sets and
   * maps.
   */
  override fun equals(other: Any?): Boolean {
    return other != null && other::class == SetAllNotificationViewedMutation::class
  }

  override fun hashCode(): Int = SetAllNotificationViewedMutation::class.hashCode()

  companion object {
    const val OPERATION_ID: String = "8c333fd907b2eab741213c1080998308ee4f300fab7e488122e8d3e943625e7b"

    const val OPERATION_NAME: String = "SetAllNotificationViewed"

    val OPERATION_DOCUMENT: String
      get() = "mutation SetAllNotificationViewed { allNotificationViewed }"
  }
}
