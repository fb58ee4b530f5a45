/*
 * Defines the EventUpdate GraphQL mutation for the Apollo Kotlin runtime, which sends an optional
 * event input and notify flag and reads back the updated event. The runtime asks the instance for
 * its id, name and document text. It calls serializeVariables to write the two variables through
 * the variables adapter, and parses the reply into Data with the adapter from adapter(). rootField
 * gives the same selection tree in compiled form, rooted at the schema's Mutation type.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.EventUpdateMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.EventUpdateMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.EventFragment
import com.dratebex.api.graphql.selections.EventUpdateMutationSelections
import com.dratebex.api.graphql.type.EventInput
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Both variables default to Optional.Absent, so a caller who sets neither builds a mutation with
 * no supplied variables. The document declares both as nullable, so the server requires neither.
 */
data class EventUpdateMutation(
  val eventInput: Optional<EventInput?> = Optional.Absent,
  val notify: Optional<Boolean?> = Optional.Absent
  ) : com.apollographql.apollo3.api.Mutation<EventUpdateMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = EventUpdateMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj(false) wraps the response adapter as an object adapter that does not buffer the JSON
   * first.
   */
  override fun adapter(): Adapter<Data> = EventUpdateMutation_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(EventUpdateMutationSelections.__root)
    return builder.build()
  }

  /**
   * eventUpdate is null when the response carries null for that field.
   */
  data class Data(
    val eventUpdate: EventUpdate?
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * eventFragment holds the fields selected by the EventFragment spread, next to the __typename
   * the document asks for.
   */
  data class EventUpdate(
    val __typename: String,
    val eventFragment: EventFragment
  )

  companion object {
    public const val OPERATION_ID: String =
        "6af529de457d76e8281418a125c5ce2d829920335b645b017050acf616b94dc6"

    public const val OPERATION_NAME: String = "EventUpdate"

    /**
     * The text must carry the definition of every fragment it spreads. That means EventFragment
     * and, through it, the reminder, upload, image, upload chunk, zip progress, member and repeat
     * fragments.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation EventUpdate(${'$'}eventInput: EventInput, ${'$'}notify: Boolean) { eventUpdate(event: ${'$'}eventInput, notify: ${'$'}notify) { __typename ...EventFragment } }  fragment EventReminderFragment on EventReminder { type interval displayValue }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment EventMemberFragment on EventMember { userId email firstName lastName attending unsubscribed isActive badges }  fragment EventRepeatFragment on EventRepeat { id repeatInterval repeatIntervalEvery repeatOnDayOfWeek repeatByDayOfMonth repeatStartOn repeatEndOn repeatTimes origEventStartDate origEventEndDate }  fragment EventFragment on Event { id type timezone timezoneName allDay color isEditable startDate endDate title titlePrefix teamId teamName teamType noEndTime notes yesCount noCount pendingCount maybeCount location formattedLocation locationLat locationLng reminders { __typename ...EventReminderFragment } uploads { __typename ...UploadFragment } members { __typename ...EventMemberFragment } repeatInfo { __typename ...EventRepeatFragment } teamRoles isEditable teamProfileImage { __typename ...ImageFragment } createdById allUsersCanViewAttendance isLargeTeam attending }"
  }
}
