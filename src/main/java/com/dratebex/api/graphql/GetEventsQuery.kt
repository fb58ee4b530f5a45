/*
 * Defines a GraphQL query that fetches events between a start and end date for a list of team ids,
 * with optional filter and paging arguments. The class's properties are the query variables;
 * serializeVariables writes them out through the variables adapter, and adapter() reads the
 * response into Data, whose events list wraps each item's fields in an EventFragment. The
 * operation text, id and name come from the companion object.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetEventsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetEventsQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.EventFragment
import com.dratebex.api.graphql.selections.GetEventsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Optional.Absent leaves a variable out of the request entirely, while Optional.Present(null)
 * sends an explicit null; teamIds matches the [String]! type, so the list is required but its
 * elements may be null.
 */
data class GetEventsQuery(val startDate: String, val endDate: String, val teamIds: List<String?>, val includeDeactivatedUsers: Optional<Boolean?> = Optional.Absent, val summaryOnly: Optional<Boolean?> = Optional.Absent, val perPage: Optional<Int?> = Optional.Absent, val page: Optional<Int?> = Optional.Absent) : com.apollographql.apollo3.api.Query<GetEventsQuery.Data> {
  /**
   * Passes false to obj so the object adapter is built unbuffered.
   */
  override fun adapter(): Adapter<Data> = GetEventsQuery_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    // The root field is named "data" and typed as the schema's Query type, with its selections
    // taken from the generated selection tree.
    val builder = CompiledField.Builder("data", Query.type)
    builder.selections(GetEventsQuerySelections.__root)
    return builder.build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetEventsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * events is null when the server returns null for the events field, and individual entries may
   * be null too.
   */
  data class Data(val events: List<Event?>?) : com.apollographql.apollo3.api.Query.Data

  /**
   * __typename is requested beside the fragment spread, so each event carries its concrete type
   * name next to the fragment's fields.
   */
  data class Event(public val __typename: String, public val eventFragment: EventFragment)

  companion object {
    const val OPERATION_ID: String = "23239bad8a237af9c1fadd7283dd96f72e081789e514a712c978d1c6112998c6"

    const val OPERATION_NAME: String = "GetEvents"

    /**
     * The document defines every fragment that EventFragment spreads, directly or through nested
     * fragments, because a GraphQL document must define each fragment it uses.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetEvents(${'$'}startDate: String!, ${'$'}endDate: String!, ${'$'}teamIds: [String]!, ${'$'}includeDeactivatedUsers: Boolean, ${'$'}summaryOnly: Boolean, ${'$'}perPage: Int, ${'$'}page: Int) { events(startDate: ${'$'}startDate, endDate: ${'$'}endDate, teamIds: ${'$'}teamIds, includeDeactivatedUsers: ${'$'}includeDeactivatedUsers, summaryOnly: ${'$'}summaryOnly, perPage: ${'$'}perPage, page: ${'$'}page) { __typename ...EventFragment } }  fragment EventReminderFragment on EventReminder { type interval displayValue }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment EventMemberFragment on EventMember { userId email firstName lastName attending unsubscribed isActive badges }  fragment EventRepeatFragment on EventRepeat { id repeatInterval repeatIntervalEvery repeatOnDayOfWeek repeatByDayOfMonth repeatStartOn repeatEndOn repeatTimes origEventStartDate origEventEndDate }  fragment EventFragment on Event { id type timezone timezoneName allDay color isEditable startDate endDate title titlePrefix teamId teamName teamType noEndTime notes yesCount noCount pendingCount maybeCount location formattedLocation locationLat locationLng reminders { __typename ...EventReminderFragment } uploads { __typename ...UploadFragment } members { __typename ...EventMemberFragment } repeatInfo { __typename ...EventRepeatFragment } teamRoles isEditable teamProfileImage { __typename ...ImageFragment } createdById allUsersCanViewAttendance isLargeTeam attending }"
  }
}
