/*
 * Describes one GraphQL mutation that updates a scheduled post, in the form an Apollo client runs.
 * The constructor values become the operation's variables, which the variables adapter writes to
 * JSON. The response adapter reads the reply into Data, whose single field is the value the
 * mutation returns. id(), document() and name() hand the client the fixed constants in the
 * companion object. rootField() describes the selection tree rooted at the Mutation type.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.UpdateScheduledPostMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.UpdateScheduledPostMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.UpdateScheduledPostMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.dratebex.api.graphql.type.PollInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * scheduleId, postTypes and targetIds are required, matching the non-null variables in the
 * document. Every other argument defaults to Optional.Absent and is left out of the variables
 * unless set. For uploads and poll, a present null is also possible, and it sends an explicit
 * null.
 */
data class UpdateScheduledPostMutation(
  val scheduleId: String,
  val message: Optional<String> = Optional.Absent,
  val uploads: Optional<List<String?>?> = Optional.Absent,
  val postTypes: List<String>,
  val targetIds: List<String>,
  val folderId: Optional<String> = Optional.Absent,
  val uploadFromShared: Optional<Boolean> = Optional.Absent,
  val allowComments: Optional<Boolean> = Optional.Absent,
  val poll: Optional<PollInput?> = Optional.Absent,
  val color: Optional<String> = Optional.Absent,
  val scheduledTime: Optional<String> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<UpdateScheduledPostMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpdateScheduledPostMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = UpdateScheduledPostMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(UpdateScheduledPostMutationSelections.__root)
    return builder.build()
  }

  /**
   * The reply is a bare scalar field with no sub-selection, so both the list and each of its items
   * may be null.
   */
  data class Data(
    val postUpdateScheduled: List<String?>?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "7e119334fe508dd1d9fc706d8eb44f474ea63d1bb701aeb7a829df103e766c76"

    val OPERATION_DOCUMENT: String
      get() = "mutation UpdateScheduledPost(\$scheduleId: String!, \$message: String, \$uploads: [String], \$postTypes: [String]!, \$targetIds: [String]!, \$folderId: String, \$uploadFromShared: Boolean, \$allowComments: Boolean, \$poll: PollInput, \$color: String, \$scheduledTime: String) { postUpdateScheduled(scheduleId: \$scheduleId, message: \$message, uploads: \$uploads, postTypes: \$postTypes, targetIds: \$targetIds, folderId: \$folderId, uploadFromShared: \$uploadFromShared, allowComments: \$allowComments, poll: \$poll, color: \$color, scheduledTime: \$scheduledTime) }"

    const val OPERATION_NAME: String = "UpdateScheduledPost"
  }
}
