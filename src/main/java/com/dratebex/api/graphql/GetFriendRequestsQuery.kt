package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetFriendRequestsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetFriendRequestsQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.FriendRequestFragment
import com.dratebex.api.graphql.selections.GetFriendRequestsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Both variables default to the same Optional.a_2.b value, so GetFriendRequestsQuery() is valid with no
 * arguments.
 */
data class GetFriendRequestsQuery(
  val limit: Optional<Int?> = Optional.Absent,
  val offset: Optional<Int?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetFriendRequestsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Must equal the name after "query" in OPERATION_DOCUMENT.
   */
  override fun name(): String = OPERATION_NAME

  /**
   * A new constructor variable also needs an entry in the variables adapter and in the document's
   * variable list.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = GetFriendRequestsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> =
      GetFriendRequestsQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Query.type)
    builder.selections(GetFriendRequestsQuerySelections.__root)
    return builder.build()
  }

  /**
   * The list may be null, but its elements may not.
   */
  public data class Data(
    public val friendRequests: List<FriendRequest?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * __typename is requested beside the fragment spread, which fills this non-null field.
   */
  public data class FriendRequest(
    public val __typename: String,
    public val friendRequestFragment: FriendRequestFragment,
  )

  /**
   * FriendRequestFragment spreads ImageFragment, which spreads UploadChunkFragment, so all three
   * are defined here. GraphQL rejects a document with undefined or unused fragments.
   */
  public companion object {
    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * """
     * query GetFriendRequests($limit: Int, $offset: Int) {
     *   friendRequests(limit: $limit, offset: $offset) {
     *     __typename
     *     ...FriendRequestFragment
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
     * fragment FriendRequestFragment on FriendRequest {
     *   id
     *   firstName
     *   lastName
     *   status
     *   token
     *   createdById
     *   profileImage {
     *     __typename
     *     ...ImageFragment
     *   }
     *   badges
     * }
     * """
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query GetFriendRequests(\$limit: Int, \$offset: Int) { friendRequests(limit: \$limit, offset: \$offset) { __typename ...FriendRequestFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment FriendRequestFragment on FriendRequest { id firstName lastName status token createdById profileImage { __typename ...ImageFragment } badges }"

    public const val OPERATION_ID: String =
        "7d85f0050a04ea7ee856d0381e0be1c1a934ac38ec934811aa9addc131100c0e"

    public const val OPERATION_NAME: String = "GetFriendRequests"
  }
}
