/*
 * Describes the Friends GraphQL query for the Apollo Kotlin runtime. An instance carries three
 * optional filters, and the overrides supply the operation id, text and name. They also write the
 * filters through the variables adapter and parse the reply into Data. Each returned friend
 * arrives as a Friend holding its __typename and a FriendFragment, so its fields are read from the
 * shared fragment rather than declared here.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.FriendsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.FriendsQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.FriendFragment
import com.dratebex.api.graphql.selections.FriendsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * All three variables default to Optional.Absent, so FriendsQuery() builds a query with none of
 * them given; Optional.Present(null) instead states an explicit null.
 */
data class FriendsQuery(
  val userId: Optional<String?> = Optional.Absent,
  val eventId: Optional<String?> = Optional.Absent,
  val includeDeactivatedUsers: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<FriendsQuery.Data> {

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    FriendsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FriendsQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Query.type)
    builder.selections(FriendsQuerySelections.__root)
    return builder.build()
  }

  /**
   * Both the list and each entry are nullable, so callers must handle a null list as well as null
   * friends inside a non-null list.
   */
  data class Data(
    val friends: List<Friend?>?
  ) : com.apollographql.apollo3.api.Query.Data

  data class Friend(
    val __typename: String,
    val friendFragment: FriendFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "5c1bd3e755241d34a1129770bac27921331a94bc3269f145f40fd5db4ead0071"

    /**
     * The text includes every fragment it uses: FriendFragment spreads ImageFragment for
     * profileImage, and ImageFragment spreads UploadChunkFragment for chunkUploads.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query Friends(${'$'}userId: String, ${'$'}eventId: String, ${'$'}includeDeactivatedUsers: Boolean) { friends(userId: ${'$'}userId, eventId: ${'$'}eventId, includeDeactivatedUsers: ${'$'}includeDeactivatedUsers) { __typename ...FriendFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment FriendFragment on Friend { id firstName lastName fullName isActive isEventMember isBlocked createdBlock profileImage { __typename ...ImageFragment } badges }"

    const val OPERATION_NAME: String = "Friends"
  }
}
