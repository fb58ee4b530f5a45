package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.CommunitySearchQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.CommunitySearchQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.CommunityFragment
import com.dratebex.api.graphql.selections.CommunitySearchQuerySelections
import com.dratebex.api.graphql.type.CommunityCategoryInput
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Every variable defaults to Optional.Absent, which is a distinct value from
 * Optional.Present(null). Callers set only the filters they use. As a data class, two queries with
 * the same variables compare equal.
 */
data class CommunitySearchQuery(
  val searchStr: Optional<String?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val categories: Optional<List<CommunityCategoryInput?>?> = Optional.Absent,
  val isFollowing: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<CommunitySearchQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = CommunitySearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = CommunitySearchQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField {
    // The root is a field named "data" typed as Query, matching the Data class returned by
    // adapter().
    val __builder = CompiledField.Builder("data", Query.type)
    __builder.selections(CommunitySearchQuerySelections.__root)

    return __builder.build()
  }

  /**
   * A null list and an empty list are separate outcomes; callers must handle both.
   */
  data class Data(
    val communitySearch: List<CommunitySearch?>?
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * The document selects __typename before spreading ...CommunityFragment, so each element carries
   * both the type name and the fragment's fields.
   */
  data class CommunitySearch(
    val __typename: String,
    val communityFragment: CommunityFragment
  )

  /**
   * In OPERATION_DOCUMENT, each ${'$'} yields a literal dollar sign, so "${'$'}limit" becomes
   * "$limit" in the sent text rather than a Kotlin interpolation of a property. The getter
   * rebuilds the same string on every read.
   */
  public companion object {
    /**
     * The minimized GraphQL document sent to the server.
     * The un-minimized version is:
     *
     * query CommunitySearch($searchStr: String, $limit: Int, $categories: [CommunityCategoryInput],
     * $isFollowing: String) {
     *   communitySearch(searchStr: $searchStr, limit: $limit, categories: $categories, isFollowing:
     * $isFollowing) {
     *     __typename
     *     ...CommunityFragment
     *   }
     * }
     * fragment FollowerFragment on Follower {
     *   adminRoles
     *   firstName
     *   lastName
     *   fullName
     *   userId
     *   email
     *   phoneNumber
     *   isDeleted
     * }
     * fragment UploadChunkFragment on UploadChunk {
     *   partNumber
     *   signedUrl
     * }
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
     * fragment CommunityPreferencesFragment on CommunityPreferences {
     *   postsRequireApproval
     * }
     * fragment CommunityCategoryFragment on CommunityCategory {
     *   id
     *   type
     *   description
     * }
     * fragment CommunityFragment on Community {
     *   about
     *   admins {
     *     __typename
     *     ...FollowerFragment
     *   }
     *   canEdit
     *   canPost
     *   canApprovePosts
     *   coverImage {
     *     __typename
     *     ...ImageFragment
     *   }
     *   followerCount
     *   id
     *   isAdmin
     *   isModerator
     *   isApprover
     *   isFollowing
     *   isFavorite
     *   sendNotifications
     *   name
     *   preferences {
     *     __typename
     *     ...CommunityPreferencesFragment
     *   }
     *   profileImage {
     *     __typename
     *     ...ImageFragment
     *   }
     *   searchCategories {
     *     __typename
     *     ...CommunityCategoryFragment
     *   }
     *   communityUrl
     * }
     */
    public val OPERATION_DOCUMENT: String
      get() = "query CommunitySearch(${'$'}searchStr: String, ${'$'}limit: Int, ${'$'}categories: [CommunityCategoryInput], ${'$'}isFollowing: String) { communitySearch(searchStr: ${'$'}searchStr, limit: ${'$'}limit, categories: ${'$'}categories, isFollowing: ${'$'}isFollowing) { __typename ...CommunityFragment } }  fragment FollowerFragment on Follower { adminRoles firstName lastName fullName userId email phoneNumber isDeleted }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment CommunityPreferencesFragment on CommunityPreferences { postsRequireApproval }  fragment CommunityCategoryFragment on CommunityCategory { id type description }  fragment CommunityFragment on Community { about admins { __typename ...FollowerFragment } canEdit canPost canApprovePosts coverImage { __typename ...ImageFragment } followerCount id isAdmin isModerator isApprover isFollowing isFavorite sendNotifications name preferences { __typename ...CommunityPreferencesFragment } profileImage { __typename ...ImageFragment } searchCategories { __typename ...CommunityCategoryFragment } communityUrl }"

    /**
     * Nothing here derives this value from OPERATION_DOCUMENT, so editing the document leaves id()
     * returning the same string.
     */
    public const val OPERATION_ID: String =
        "393be24ec4b859143e8996f7f6f87209de5d094abba852f8f19d3977ab78655d"

    /**
     * This equals the name after "query" in OPERATION_DOCUMENT, so renaming one without the other
     * makes name() disagree with the document.
     */
    public const val OPERATION_NAME: String = "CommunitySearch"
  }
}
