/*
 * Defines the Communities GraphQL query for the Apollo Kotlin runtime: its text, name and id, how
 * its two optional filters are written as variables, and how the JSON reply is read into Data. A
 * caller builds the query with favoritesOnly and adminsOnly. The runtime then calls
 * serializeVariables to send them and adapter() to parse the reply. Writing the variables and
 * parsing the reply are handed to adapter objects in the adapter package, and the selection tree
 * comes from CommunitiesQuerySelections.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.CommunitiesQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.CommunitiesQuery_VariablesAdapter
import com.dratebex.api.graphql.selections.CommunitiesQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Optional.Absent means no value was given, which Apollo keeps apart from Optional.Present(null),
 * an explicit null.
 */
data class CommunitiesQuery(
  val favoritesOnly: Optional<Boolean?> = Optional.Absent,
  val adminsOnly: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<CommunitiesQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = CommunitiesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = CommunitiesQuery_ResponseAdapter.Data.obj(false)

  /**
   * Describes the response root as a field named data of the Query type, carrying the shared
   * selection tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(
          CommunitiesQuerySelections.__root
  ).build()

  /**
   * Both the list and each entry in it may be null, since the reply can hold null at either level.
   */
  data class Data(
    val communities: List<Community?>?
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Each entry keeps its __typename beside the fields selected by CommunityFragment.
   */
  data class Community(
    val __typename: String,
    val communityFragment: com.dratebex.api.graphql.fragment.CommunityFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "17997526d753531b70f597f6ed1f29b8dfebdaab8e1f361aeceb41c0040357bb"

    const val OPERATION_NAME: String = "Communities"

    /**
     * The getter rebuilds the string on each access. ${'$'} yields a literal dollar sign inside a
     * Kotlin template. The text defines every fragment that CommunityFragment reaches, including
     * ones nested within other fragments.
     */
    val OPERATION_DOCUMENT: String
      get() = "query Communities(${'$'}favoritesOnly: Boolean, ${'$'}adminsOnly: Boolean) { communities(favoritesOnly: ${'$'}favoritesOnly, adminsOnly: ${'$'}adminsOnly) { __typename ...CommunityFragment } }  fragment FollowerFragment on Follower { adminRoles firstName lastName fullName userId email phoneNumber isDeleted }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment CommunityPreferencesFragment on CommunityPreferences { postsRequireApproval }  fragment CommunityCategoryFragment on CommunityCategory { id type description }  fragment CommunityFragment on Community { about admins { __typename ...FollowerFragment } canEdit canPost canApprovePosts coverImage { __typename ...ImageFragment } followerCount id isAdmin isModerator isApprover isFollowing isFavorite sendNotifications name preferences { __typename ...CommunityPreferencesFragment } profileImage { __typename ...ImageFragment } searchCategories { __typename ...CommunityCategoryFragment } communityUrl }"
  }
}
