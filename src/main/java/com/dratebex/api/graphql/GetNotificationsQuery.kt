/*
 * Describes the GetNotifications GraphQL query for an Apollo client, taking a page size, a page
 * number and an optional notificationsOnly flag. serializeVariables passes these to the variables
 * adapter, and document() and id() return the companion constants. adapter() reads the reply into
 * Data, a nullable list of Notification entries that each wrap a NotificationFragment.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.GetNotificationsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetNotificationsQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.NotificationFragment
import com.dratebex.api.graphql.selections.GetNotificationsQuerySelections

/**
 * notificationsOnly is the only nullable variable in the document, so it alone is an Optional that
 * starts Absent; perPage and page are required.
 */
public data class GetNotificationsQuery(
  public val perPage: Int,
  public val page: Int,
  public val notificationsOnly: Optional<Boolean?> = Optional.Absent,
) : Query<GetNotificationsQuery.Data> {
  override fun adapter(): Adapter<Data> = GetNotificationsQuery_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetNotificationsQuery) return false

    // Absent and Present(null) differ here, so leaving the flag out and sending it as null make
    // distinct queries.
    return perPage==other.perPage &&
        page==other.page &&
        notificationsOnly==other.notificationsOnly
  }

  override fun hashCode(): Int {
    // Int.hashCode() is the value itself: perPage 20 and page 1 give 20, then 31 * 20 + 1 = 621,
    // before notificationsOnly is folded in the same way.
    var result = perPage.hashCode()
    result = 31 * result + page.hashCode()
    result = 31 * result + notificationsOnly.hashCode()
    return result
  }

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Query.type)
      .selections(GetNotificationsQuerySelections.__root)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetNotificationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  public data class Data(
    public val notifications: List<Notification?>?,
  ) : Query.Data

  /**
   * Pairs the object's __typename with the NotificationFragment fields selected on it in the
   * document.
   */
  public data class Notification(
    public val __typename: String,
    public val notificationFragment: NotificationFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "c0e8db569e9764cd673a723032de0f23d6a93fd659a979fb4d24a4d19672109b"

    /**
     * Includes every fragment NotificationFragment reaches, among them EventDetailFragment and
     * ImageFragment with their nested fragments, since GraphQL requires each spread fragment to be
     * defined in the same document. ${'$'} keeps the variable markers from being read as Kotlin
     * templates.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetNotifications(${'$'}perPage: Int!, ${'$'}page: Int!, ${'$'}notificationsOnly: Boolean) { notifications(perPage: ${'$'}perPage, page: ${'$'}page, notificationsOnly: ${'$'}notificationsOnly) { __typename ...NotificationFragment } }  fragment EventUpdatesFragment on EventUpdates { updateType old new }  fragment EventDetailFragment on EventDetail { allDay eventUpdates { __typename ...EventUpdatesFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment NotificationFragment on Notification { id sourceId sourceName sourceBadges targetId message createdAt sentAt viewedAt teamId teamName teamType postId postOwnerId eventId eventAllDay eventStart eventEnd eventTitle eventTypeId eventDetail { __typename ...EventDetailFragment } type sourceProfileImage { __typename ...ImageFragment } teamProfileImage { __typename ...ImageFragment } teamConfirmToken notifyToken joined joinedAt friendId firstName lastName status friendRequestToken albumId albumName commentId complaintId deletedAt friendRequestStatus }"

    public const val OPERATION_NAME: String = "GetNotifications"
  }
}
