package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetFriendRequestsAsyncQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetFriendRequestsAsyncQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.NotificationFragment
import com.dratebex.api.graphql.selections.GetFriendRequestsAsyncQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Each variable defaults to the same Optional.a_2.b value, so the query can be built with no arguments.
 * As a data class, two instances are equal when all three variable values match.
 */
data class GetFriendRequestsAsyncQuery(
  val perPage: Optional<Int?> = Optional.Absent,
  val page: Optional<Int?> = Optional.Absent,
  val requestType: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetFriendRequestsAsyncQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Must equal the name after "query" in OPERATION_DOCUMENT.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * A new constructor variable also needs an entry in the generated variables adapter and in the
   * document's variable list.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetFriendRequestsAsyncQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      GetFriendRequestsAsyncQuery_ResponseAdapter.Data.obj(false)

  /**
   * Selections are attached before b() builds the field. The root is named "data" and typed as
   * Query.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Query.type)
    builder.selections(GetFriendRequestsAsyncQuerySelections.__root)
    return builder.build()
  }

  /**
   * The list itself may be null, but its elements may not.
   */
  public data class Data(
    public val requests: List<Request?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * The document requests __typename next to every fragment spread, so this non-null field is
   * always present in a conforming response.
   */
  public data class Request(
    public val __typename: String,
    public val notificationFragment: NotificationFragment,
  )

  /**
   * The document defines every fragment it reaches. NotificationFragment spreads
   * EventDetailFragment and ImageFragment, and those spread EventUpdatesFragment and
   * UploadChunkFragment. GraphQL rejects a document with an undefined or unused fragment, so
   * changing a spread means adding or dropping definitions to match. The \$ escapes stop Kotlin
   * from interpolating the variable names.
   */
  public companion object {
    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * """
     * query GetFriendRequestsAsync($perPage: Int, $page: Int, $requestType: String) {
     *   requests(perPage: $perPage, page: $page, requestType: $requestType) {
     *     __typename
     *     ...NotificationFragment
     *   }
     * }
     *
     * fragment EventUpdatesFragment on EventUpdates {
     *   updateType
     *   old
     *   new
     * }
     *
     * fragment EventDetailFragment on EventDetail {
     *   allDay
     *   eventUpdates {
     *     __typename
     *     ...EventUpdatesFragment
     *   }
     * }
     *
     * fragment UploadChunkFragment on UploadChunk {
     *   partNumber
     *   signedUrl
     * }
     *
     * fragment ImageFragment on Image {
     *   id
     *   transcodeType
     *   signedUrl
     *   viewUrl
     *   contentType
     *   fileSize
     *   width
     *   height
     *   multiUploadId
     *   chunkUploads {
     *     __typename
     *     ...UploadChunkFragment
     *   }
     *   durationInMs
     * }
     *
     * fragment NotificationFragment on Notification {
     *   id
     *   sourceId
     *   sourceName
     *   sourceBadges
     *   targetId
     *   message
     *   createdAt
     *   sentAt
     *   viewedAt
     *   teamId
     *   teamName
     *   teamType
     *   postId
     *   postOwnerId
     *   eventId
     *   eventAllDay
     *   eventStart
     *   eventEnd
     *   eventTitle
     *   eventTypeId
     *   eventDetail {
     *     __typename
     *     ...EventDetailFragment
     *   }
     *   type
     *   sourceProfileImage {
     *     __typename
     *     ...ImageFragment
     *   }
     *   teamProfileImage {
     *     __typename
     *     ...ImageFragment
     *   }
     *   teamConfirmToken
     *   notifyToken
     *   joined
     *   joinedAt
     *   friendId
     *   firstName
     *   lastName
     *   status
     *   friendRequestToken
     *   albumId
     *   albumName
     *   commentId
     *   complaintId
     *   deletedAt
     *   friendRequestStatus
     * }
     * """
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query GetFriendRequestsAsync(\$perPage: Int, \$page: Int, \$requestType: String) { requests(perPage: \$perPage, page: \$page, requestType: \$requestType) { __typename ...NotificationFragment } }  fragment EventUpdatesFragment on EventUpdates { updateType old new }  fragment EventDetailFragment on EventDetail { allDay eventUpdates { __typename ...EventUpdatesFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment NotificationFragment on Notification { id sourceId sourceName sourceBadges targetId message createdAt sentAt viewedAt teamId teamName teamType postId postOwnerId eventId eventAllDay eventStart eventEnd eventTitle eventTypeId eventDetail { __typename ...EventDetailFragment } type sourceProfileImage { __typename ...ImageFragment } teamProfileImage { __typename ...ImageFragment } teamConfirmToken notifyToken joined joinedAt friendId firstName lastName status friendRequestToken albumId albumName commentId complaintId deletedAt friendRequestStatus }"

    public const val OPERATION_ID: String =
        "705ad48a121a0a90449f89bb3f595e109b46d504e264b0768cafaf189c0f48ab"

    public const val OPERATION_NAME: String = "GetFriendRequestsAsync"
  }
}
