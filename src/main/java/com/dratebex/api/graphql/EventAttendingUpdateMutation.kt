/*
 * Sends one GraphQL mutation that sets an attendance value for an event and reads back a nullable
 * string. The event id and attendance value are required, while the repeat id and user id are
 * optional. Apollo calls serializeVariables to write the constructor values as JSON variables and
 * sends document() or id() to identify the operation. It then parses the reply through adapter()
 * into Data, and rootField() exposes the same selection tree rooted at Mutation.
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.EventAttendingUpdateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.EventAttendingUpdateMutation_VariablesAdapter
import com.dratebex.api.graphql.selections.EventAttendingUpdateMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class EventAttendingUpdateMutation(
  val eventId: String,
  val repeatId: Optional<String?> = Optional.Absent,
  val attending: String,
  val userId: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<EventAttendingUpdateMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "EventAttendingUpdate"

  override fun id(): String = OPERATION_ID

  /**
   * obj(false) wraps the response adapter as an object adapter without buffering.
   */
  override fun adapter(): Adapter<Data> = EventAttendingUpdateMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = EventAttendingUpdateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", type = Mutation.type)
      builder.selections(EventAttendingUpdateMutationSelections.__root)
      return builder.build()
  }

  /**
   * {
   *   eventAttending(eventId: $eventId, repeatId: $repeatId, attending: $attending, userId: $userId)
   * }
   */
  data class Data(
    val eventAttending: String?
  ) : com.apollographql.apollo3.api.Mutation.Data

  companion object {
    const val OPERATION_ID: String =
        "d4a3e420c9cc8bb9b2a8f14cf793e022e3ccf4af8fb67f4d785bb52945b411b3"

    /**
     * This is a getter, so the string is rebuilt on each access, and \$ escapes Kotlin templating
     * so a literal $ reaches the server.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation EventAttendingUpdate(\$eventId: String!, \$repeatId: String, \$attending: String!, \$userId: String) { eventAttending(eventId: \$eventId, repeatId: \$repeatId, attending: \$attending, userId: \$userId) }"

    const val OPERATION_NAME: String = "EventAttendingUpdate"
  }
}
