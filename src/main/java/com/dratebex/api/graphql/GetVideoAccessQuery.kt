package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetVideoAccessQuery_ResponseAdapter
import com.dratebex.api.graphql.fragment.TeamFragment
import com.dratebex.api.graphql.selections.GetVideoAccessQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetVideoAccessQuery : com.apollographql.apollo3.api.Query<GetVideoAccessQuery.Data> {
  /**
   * The class has no properties, so any two instances describe the same request and compare equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == GetVideoAccessQuery::class

  /**
   * The hash depends only on the class, so it agrees with equals: every instance has the same
   * hash.
   */
  override fun hashCode(): Int = GetVideoAccessQuery::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The query declares no variables, so nothing is written to writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // This operation doesn't have any variable
  }

  override fun adapter(): Adapter<Data> = GetVideoAccessQuery_ResponseAdapter.Data.obj(false)

  /**
   * Builds the root "data" field with this operation's selections.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Query.type)
    builder.selections(GetVideoAccessQuerySelections.__root)
    return builder.build()
  }

  /**
   * Both the list and each element are nullable, so callers must handle a missing list and null
   * entries.
   */
  data class Data(
    val videoAccess: List<VideoAccess?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  data class VideoAccess(
    val __typename: String,
    val teamFragment: TeamFragment,
  )

  companion object {
    const val OPERATION_ID: String =
        "3ffce61d7448f9db40a8fb77e7260c3d85b07fbccc5e09fc09f6dd8b2c0c9688"

    const val OPERATION_NAME: String = "GetVideoAccess"

    /**
     * TeamFragment spreads ImageFragment, TeamMemberFragment, SportFragment and
     * TeamPreferencesFragment, and those spread UploadChunkFragment and SportTypeFragment. GraphQL
     * requires every spread fragment to be defined and every defined fragment to be used, so
     * dropping or orphaning one makes the document invalid.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetVideoAccess { videoAccess { __typename ...TeamFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeamMemberFragment on TeamMember { id userId firstName lastName aliasFirstName aliasLastName aliases jerseyNumber email phoneNumber phoneNumberCountryCode fullName profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } role isAdmin adminRoles isActive isFriend canChat friendStatus badges }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }  fragment TeamPreferencesFragment on TeamPreferences { anyoneCanChat canChatAdmin onlyAdminCanPost postsRequireApproval }  fragment TeamFragment on Team { id name type about canEdit canPost canTeamChat canAddMedia viewCalendar anyoneCanChat canChatAdmin postsRequireApproval profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } coaches { __typename ...TeamMemberFragment } players { __typename ...TeamMemberFragment } parents { __typename ...TeamMemberFragment } others { __typename ...TeamMemberFragment } members { __typename ...TeamMemberFragment } admins { __typename ...TeamMemberFragment } sport { __typename ...SportFragment } preferences { __typename ...TeamPreferencesFragment } isAdmin isPhotographer adminRoles teamHasOwner teamUpdatedAt isArchived calendarColor uniqueMembersCount featureAllowed activeFeatures isLargeTeam memberUniqueCount }"
  }
}
