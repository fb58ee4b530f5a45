/*
 * Describes the GetLikesInPosts GraphQL query, which asks for likes across a set of posts and
 * reads back only each like's postId. Variables go out through the generated variables adapter,
 * and the response adapter parses the reply into Data.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetLikesInPostsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetLikesInPostsQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.GetLikesInPostsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * postIds matches the GraphQL type [String], so the list and its items may be null. Leaving it as
 * Optional.Absent leaves the variable unset instead of sending null.
 */
data class GetLikesInPostsQuery(
  val postIds: Optional<List<String?>?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<GetLikesInPostsQuery.Data> {
  /**
   * There is no __typename or fragment here, since the document selects only postId.
   */
  data class LikesInPost(
    val postId: String?
  )

  data class Data(
    val likesInPosts: List<LikesInPost?>?
  ) : com.apollographql.apollo3.api.Query.Data

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetLikesInPostsQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetLikesInPostsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField {
    val builder_ = CompiledField.Builder(
      "data",
      Query.type
    )
    builder_.selections(GetLikesInPostsQuerySelections.__root)
    return builder_.build()
  }

  companion object {
    const val OPERATION_ID: String =
        "6f826dde56d82deff7c448efddd509e8c6300041f207d8b36f2928e38432abba"

    val OPERATION_DOCUMENT: String
      get() = "query GetLikesInPosts(\$postIds: [String]) { likesInPosts(postIds: \$postIds) { postId } }"

    const val OPERATION_NAME: String = "GetLikesInPosts"
  }
}
