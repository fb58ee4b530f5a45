/*
 * Describes a paged GraphQL query for the comments on one post, reading each entry through
 * CommentFragment. serializeVariables passes this instance to
 * GetPostCommentsQuery_VariablesAdapter, which writes postId, perPage and page. The reply is read
 * through adapter() into Data, whose list and entries may each be null. Being a data class, two
 * queries differ whenever the post or either paging value differs.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.GetPostCommentsQuery_ResponseAdapter
import com.dratebex.api.graphql.fragment.CommentFragment
import com.dratebex.api.graphql.selections.GetPostCommentsQuerySelections
import com.dratebex.api.graphql.type.Query

/**
 * perPage and page are non-null Int to match Int! in the query text; nothing here checks their
 * range, so zero or negative values are sent unchanged.
 */
data class GetPostCommentsQuery(
  val postId: kotlin.String,
  val perPage: kotlin.Int,
  val page: kotlin.Int
) : com.apollographql.apollo3.api.Query<GetPostCommentsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    com.dratebex.api.graphql.adapter.GetPostCommentsQuery_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetPostCommentsQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Query.type).selections(GetPostCommentsQuerySelections.__root).build()

  /**
   * __typename sits beside the fragment because the query requests it on every comment entry.
   */
  data class PostComment(
    val `__typename`: kotlin.String,
    val commentFragment: CommentFragment
  )

  data class Data(
    val postComments: List<PostComment?>?
  ) : com.apollographql.apollo3.api.Query.Data {
    override fun toString(): String = "Data(postComments=$postComments)"
  }

  companion object {
    const val OPERATION_ID: String = "6a9ba29c7db006167fc394d53a1bcab0bfade4fac3ff68b6be999d076e80469a"

    /**
     * CommentFragment spreads PosterFragment, which spreads ImageFragment, which in turn spreads
     * UploadChunkFragment, so all four definitions must travel in this one string.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetPostComments(\$postId: String!, \$perPage: Int!, \$page: Int!) { postComments(postId: \$postId, perPage: \$perPage, page: \$page) { __typename ...CommentFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment CommentFragment on Comment { id message createdAt isOwner moreComments createdBy { __typename ...PosterFragment } }"

    const val OPERATION_NAME: String = "GetPostComments"
  }
}
