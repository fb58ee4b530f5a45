/*
 * Describes the GetEventsSummaryOnly GraphQL operation for an Apollo client. The constructor
 * properties are its variables, and serializeVariables writes them to JSON through the variables
 * adapter. adapter() reads the response into Data, whose events list holds Event wrappers that
 * carry a typename and the fields of EventSummaryOnlyFragment. rootField() pairs the Query type
 * with compiled selections, so a normalized cache can walk the same fields the document requests.
 * id(), name() and document() return companion constants, so every instance shares one identifier
 * and operation text whatever its variable values.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetEventsSummaryOnlyQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetEventsSummaryOnlyQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.EventSummaryOnlyFragment
import com.dratebex.api.graphql.selections.GetEventsSummaryOnlyQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * startDate, endDate and teamIds match non-null variables in the document (String!, [String]!), so
 * they are required properties; teamIds entries may still be null, as [String] allows. The four
 * Optional properties default to Optional.Absent, which leaves that variable out of the request.
 * Optional.Present(null) sends an explicit null instead.
 */
data class GetEventsSummaryOnlyQuery(
  val startDate: String,
  val endDate: String,
  val teamIds: List<String?>,
  val includeDeactivatedUsers: Optional<Boolean?> = Optional.Absent,
  val summaryOnly: Optional<Boolean?> = Optional.Absent,
  val perPage: Optional<Int?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetEventsSummaryOnlyQuery.Data> {
  /**
   * Hash that identifies this operation.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Equals the name after the query keyword in OPERATION_DOCUMENT; if the two diverged, a request
   * would name an operation the document does not define.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * The GraphQL document of this query.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = GetEventsSummaryOnlyQuery_ResponseAdapter.Data.obj()

  /**
   * Root field of the query with its compiled selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      Query.type).apply {
    // These selections must cover the same fields as OPERATION_DOCUMENT, since the cache reads
    // with them while the server answers the document.
    selections(GetEventsSummaryOnlyQuerySelections.__root)
  }.build()

  /**
   * Passes the whole query so the adapter can read each variable property from it;
   * customScalarAdapters is handed on for any custom scalar types.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetEventsSummaryOnlyQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Both the list and its entries are nullable, so callers must handle a missing list and null
   * items as separate cases.
   */
  data class Data(
    val events: List<Event?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * The fragment's fields sit in eventSummaryOnlyFragment rather than on Event, because the
   * document selects them through ...EventSummaryOnlyFragment next to __typename.
   */
  data class Event(
    val __typename: String,
    val eventSummaryOnlyFragment: EventSummaryOnlyFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "afc033f2e2d1baee6e7e64dfbf9d215fdcf7b9fd74e4c7ceb9ad815c02c2fe66"

    const val OPERATION_NAME: String = "GetEventsSummaryOnly"

    /**
     * Rebuilt on each access because it is a getter, not a const. ${'$'} inserts a literal dollar
     * sign before each variable name. The text defines every fragment that
     * EventSummaryOnlyFragment spreads, directly or through nested fragments such as ImageFragment
     * inside UploadFragment, because a GraphQL document must define each fragment it uses.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetEventsSummaryOnly(${'$'}startDate: String!, ${'$'}endDate: String!, ${'$'}teamIds: [String]!, ${'$'}includeDeactivatedUsers: Boolean, ${'$'}summaryOnly: Boolean, ${'$'}perPage: Int, ${'$'}page: Int) { events(startDate: ${'$'}startDate, endDate: ${'$'}endDate, teamIds: ${'$'}teamIds, includeDeactivatedUsers: ${'$'}includeDeactivatedUsers, summaryOnly: ${'$'}summaryOnly, perPage: ${'$'}perPage, page: ${'$'}page) { __typename ...EventSummaryOnlyFragment } }  fragment EventReminderFragment on EventReminder { type interval displayValue }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment EventRepeatFragment on EventRepeat { id repeatInterval repeatIntervalEvery repeatOnDayOfWeek repeatByDayOfMonth repeatStartOn repeatEndOn repeatTimes origEventStartDate origEventEndDate }  fragment EventSummaryOnlyFragment on Event { id type timezone timezoneName allDay color isEditable startDate endDate title titlePrefix teamId teamName teamType noEndTime notes yesCount noCount pendingCount maybeCount location formattedLocation locationLat locationLng reminders { __typename ...EventReminderFragment } uploads { __typename ...UploadFragment } repeatInfo { __typename ...EventRepeatFragment } teamRoles isEditable teamProfileImage { __typename ...ImageFragment } createdById allUsersCanViewAttendance isLargeTeam attending }"
  }
}
