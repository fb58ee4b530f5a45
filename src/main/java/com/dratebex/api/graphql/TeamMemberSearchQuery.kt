package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.TeamMemberSearchQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamMemberSearchQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.TeamMemberFragment
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * teamId and searchStr are required String! variables. limit and includeSelf carry no `!` in the
 * document, so they are wrapped and may be left at their defaults.
 */
data class TeamMemberSearchQuery(
  val teamId: String,
  val searchStr: String,
  val limit: Optional<Int?> = Optional.Absent,
  val includeSelf: Optional<Boolean?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<TeamMemberSearchQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    TeamMemberSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      TeamMemberSearchQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).apply {
    selections(com.dratebex.api.graphql.selections.TeamMemberSearchQuerySelections.__root)
  }.build()

  /**
   * Both the list and each of its entries may be null, so callers must check both levels before
   * reading a member.
   */
  data class Data(
    val teamMemberSearch: List<TeamMemberSearch?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Pairs the __typename the document requests with the fields read through TeamMemberFragment.
   */
  data class TeamMemberSearch(
    val __typename: String,
    val teamMemberFragment: TeamMemberFragment,
  )

  /**
   * OPERATION_DOCUMENT carries UploadChunkFragment, ImageFragment and TeamMemberFragment because
   * GraphQL rejects a document that spreads an undefined fragment or defines an unused one. Adding
   * or dropping a spread means updating the fragment list too. ImageFragment is spread twice, once
   * for profileImage and once for coverImage.
   */
  companion object {
    const val OPERATION_ID: String =
        "7bd8baad4f6b613b11a826c6f20653586023330413b2acb29f85c848b40748a1"

    const val OPERATION_NAME: String = "TeamMemberSearch"

    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * query TeamMemberSearch($teamId: String!, $searchStr: String!, $limit: Int, $includeSelf: Boolean) {
     *   teamMemberSearch(
     *     teamId: $teamId
     *     searchStr: $searchStr
     *     limit: $limit
     *     includeSelf: $includeSelf
     *   ) {
     *     __typename
     *     ...TeamMemberFragment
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
     * fragment TeamMemberFragment on TeamMember {
     *   id
     *   userId
     *   firstName
     *   lastName
     *   aliasFirstName
     *   aliasLastName
     *   aliases
     *   jerseyNumber
     *   email
     *   phoneNumber
     *   phoneNumberCountryCode
     *   fullName
     *   profileImage {
     *     __typename
     *     ...ImageFragment
     *   }
     *   coverImage {
     *     __typename
     *     ...ImageFragment
     *   }
     *   role
     *   isAdmin
     *   adminRoles
     *   isActive
     *   isFriend
     *   canChat
     *   friendStatus
     *   badges
     * }
     */
    val OPERATION_DOCUMENT: String
      get() = "query TeamMemberSearch(\$teamId: String!, \$searchStr: String!, \$limit: Int, \$includeSelf: Boolean) { teamMemberSearch(teamId: \$teamId, searchStr: \$searchStr, limit: \$limit, includeSelf: \$includeSelf) { __typename ...TeamMemberFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeamMemberFragment on TeamMember { id userId firstName lastName aliasFirstName aliasLastName aliases jerseyNumber email phoneNumber phoneNumberCountryCode fullName profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } role isAdmin adminRoles isActive isFriend canChat friendStatus badges }"
  }
}
