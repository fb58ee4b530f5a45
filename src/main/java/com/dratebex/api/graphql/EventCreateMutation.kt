/*
 * Creates an event through a GraphQL mutation and returns the created event's fields as an
 * EventFragment. Both variables are Optional, so either may be left out of the variables sent.
 * Apollo writes the variables through the variables adapter, sends the document or its id, and
 * parses the reply with adapter() into Data. In Data, a nullable eventCreate holds __typename plus
 * the fragment fields read from the same JSON object. rootField() exposes the same selections
 * rooted at Mutation.
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.EventCreateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.EventCreateMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.EventFragment
import com.dratebex.api.graphql.selections.EventCreateMutationSelections
import com.dratebex.api.graphql.type.EventInput
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class EventCreateMutation(
  val eventInput: Optional<EventInput?> = Optional.Absent,
  val notify: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<EventCreateMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "EventCreate"

  override fun id(): String = OPERATION_ID

  /**
   * The generated response adapter reads eventCreate and splits its object into __typename and
   * EventFragment, and obj(false) wraps it as an unbuffered object adapter.
   */
  override fun adapter(): Adapter<Data> = EventCreateMutation_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = EventCreateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Data.eventCreate is nullable, so under GraphQL null propagation a field error on eventCreate
   * yields null there rather than voiding the whole response.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", type = Mutation.type)
      builder.selections(EventCreateMutationSelections.__root)
      return builder.build()
  }

  /**
   * {
   *   eventCreate(event: $eventInput, notify: $notify) {
   *     __typename
   *     ...EventFragment
   *   }
   * }
   */
  data class Data(
    val eventCreate: EventCreate?
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * __typename
   */
  data class EventCreate(
    val __typename: String,
    val eventFragment: EventFragment
  )

  companion object {
    /**
     * id() returns this, and Apollo can send it instead of the full document when persisted
     * queries are in use.
     */
    const val OPERATION_ID: String =
        "2d8831d9c2b92cacc33a7142e9c120af7fd8bb82d10ca763416a21fcb469f82b"

    /**
     * The string holds the operation plus every fragment it reaches. EventFragment spreads the
     * reminder, upload, member, repeat and image fragments, and those in turn spread the chunk and
     * zip fragments. The chain is needed because a GraphQL document must define every fragment it
     * spreads.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "mutation EventCreate(\$eventInput: EventInput, \$notify: Boolean) { eventCreate(event: \$eventInput, notify: \$notify) { __typename ...EventFragment } }  fragment EventReminderFragment on EventReminder { type interval displayValue }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment EventMemberFragment on EventMember { userId email firstName lastName attending unsubscribed isActive badges }  fragment EventRepeatFragment on EventRepeat { id repeatInterval repeatIntervalEvery repeatOnDayOfWeek repeatByDayOfMonth repeatStartOn repeatEndOn repeatTimes origEventStartDate origEventEndDate }  fragment EventFragment on Event { id type timezone timezoneName allDay color isEditable startDate endDate title titlePrefix teamId teamName teamType noEndTime notes yesCount noCount pendingCount maybeCount location formattedLocation locationLat locationLng reminders { __typename ...EventReminderFragment } uploads { __typename ...UploadFragment } members { __typename ...EventMemberFragment } repeatInfo { __typename ...EventRepeatFragment } teamRoles isEditable teamProfileImage { __typename ...ImageFragment } createdById allUsersCanViewAttendance isLargeTeam attending }"

    const val OPERATION_NAME: String = "EventCreate"
  }
}
