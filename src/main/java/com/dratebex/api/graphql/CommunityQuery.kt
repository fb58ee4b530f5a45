/*
 * Describes a GraphQL query that loads a single community using its one required variable,
 * idOrUrl. The variables adapter writes idOrUrl as JSON, and the response adapter reads the data
 * object into Data, whose community pairs a __typename with a CommunityFragment. id(), name() and
 * document() return the companion constants.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import com.dratebex.api.graphql.adapter.CommunityQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.CommunityQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.CommunityFragment
import com.dratebex.api.graphql.selections.CommunityQuerySelections

/**
 * idOrUrl is non-nullable here and in the document (String!), so it has no Optional wrapper and
 * must always be supplied.
 */
public data class CommunityQuery(
  public val idOrUrl: String
) : Query<CommunityQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    CommunityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = CommunityQuery_ResponseAdapter.Data.obj()

  /**
   * Same shape as in the other queries: a root field named data of the Query type, carrying this
   * operation's own precomputed selections.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.dratebex.api.graphql.type.Query.type).selections(CommunityQuerySelections.__root).build()

  /**
   * community is nullable, so callers must handle a response in which no community object is
   * present.
   */
  public data class Data(
    public val community: Community?
  ) : Query.Data

  /**
   * Pairs __typename with the CommunityFragment fields, mirroring the spread on the community
   * field in the document.
   */
  public data class Community(
    public val __typename: String,
    public val communityFragment: CommunityFragment
  )

  public companion object {
    /**
     * Returned by id() for every instance, whatever idOrUrl holds.
     */
    public const val OPERATION_ID: String =
        "fb46208c4b0b3396fb37b9eed424c552ac50d04ade8be06571a282c61e67b41b"

    public const val OPERATION_NAME: String = "Community"

    /**
     * Contains the query and the fragments reachable from CommunityFragment: FollowerFragment,
     * ImageFragment with its UploadChunkFragment, CommunityPreferencesFragment and
     * CommunityCategoryFragment. Each is written once, and the document must keep every fragment
     * it spreads.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query Community(\$idOrUrl: String!) { community(idOrUrl: \$idOrUrl) { __typename ...CommunityFragment } }  fragment FollowerFragment on Follower { adminRoles firstName lastName fullName userId email phoneNumber isDeleted }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment CommunityPreferencesFragment on CommunityPreferences { postsRequireApproval }  fragment CommunityCategoryFragment on CommunityCategory { id type description }  fragment CommunityFragment on Community { about admins { __typename ...FollowerFragment } canEdit canPost canApprovePosts coverImage { __typename ...ImageFragment } followerCount id isAdmin isModerator isApprover isFollowing isFavorite sendNotifications name preferences { __typename ...CommunityPreferencesFragment } profileImage { __typename ...ImageFragment } searchCategories { __typename ...CommunityCategoryFragment } communityUrl }"
  }
}
