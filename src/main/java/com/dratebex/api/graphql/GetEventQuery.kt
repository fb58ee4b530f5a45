/*
 * Builds a GraphQL request for one event by its id and reads the reply into typed objects. Apollo
 * asks the query for its fixed text, name and id, has it write the id argument as JSON, and parses
 * the response through the generated response adapter into Data. The returned event keeps its
 * __typename beside an EventFragment holding its fields.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Query

import com.dratebex.api.graphql.adapter.GetEventQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetEventQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.EventFragment
import com.dratebex.api.graphql.selections.GetEventQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * id is a plain non-null String, not an Optional, because the query declares `$id: String!`, so
 * the argument must always be sent.
 */
data class GetEventQuery(
  val id: String
) : Query<GetEventQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * The generated variables adapter writes the id under the JSON name "id", which matches `$id` in
   * the document.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetEventQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetEventQuery_ResponseAdapter.Data.obj()

  /**
   * Root selections start from "data" on the schema's Query type, as the GetChats query does.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Query.type)
      .selections(GetEventQuerySelections.__root)
      .build()

  /**
   * event is nullable because the query does not mark it non-null, so a reply with no matching
   * event gives a null event.
   */
  data class Data(
    val event: Event?
  ) : Query.Data

  /**
   * The `...EventFragment` spread maps to eventFragment.
   */
  data class Event(
    val __typename: String,
    val eventFragment: EventFragment
  )

  companion object {
    const val OPERATION_ID: String =
        ("227806462f60749166d1603450bed4f113733d483eae5034f1b5234f1b50f6b0")

    const val OPERATION_NAME: String = "GetEvent"

    /**
     * The document includes every fragment that EventFragment reaches, such as ImageFragment and
     * UploadChunkFragment through UploadFragment; leaving one out would make the server reject the
     * spread that uses it.
     */
    const val OPERATION_DOCUMENT: String =
        ("query GetEvent(\$id: String!) { event(id: \$id) { __typename ...EventFragment } }  fragment EventReminderFragment on EventReminder { type interval displayValue }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment EventMemberFragment on EventMember { userId email firstName lastName attending unsubscribed isActive badges }  fragment EventRepeatFragment on EventRepeat { id repeatInterval repeatIntervalEvery repeatOnDayOfWeek repeatByDayOfMonth repeatStartOn repeatEndOn repeatTimes origEventStartDate origEventEndDate }  fragment EventFragment on Event { id type timezone timezoneName allDay color isEditable startDate endDate title titlePrefix teamId teamName teamType noEndTime notes yesCount noCount pendingCount maybeCount location formattedLocation locationLat locationLng reminders { __typename ...EventReminderFragment } uploads { __typename ...UploadFragment } members { __typename ...EventMemberFragment } repeatInfo { __typename ...EventRepeatFragment } teamRoles isEditable teamProfileImage { __typename ...ImageFragment } createdById allUsersCanViewAttendance isLargeTeam attending }")
  }
}
