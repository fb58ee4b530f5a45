/*
 * Defines the TeamJoin GraphQL mutation for Apollo Kotlin, which sends teamJoin and reads back the
 * same TeamFragment shape as TeamJoinByCode. Its single variable, confirmToken, is optional, and
 * the constructor defaults it to Optional.Absent. serializeVariables hands the instance to the
 * generated variables adapter, and adapter() parses the reply into Data and its nested TeamJoin.
 * The companion object holds the name, id and document text that name(), id() and document()
 * return.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.TeamJoinMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamJoinMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.TeamFragment
import com.dratebex.api.graphql.selections.TeamJoinMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * With the default Optional.a_2.b, TeamJoinMutation() can be built with no argument. The type
 * Optional<String?> matches $confirmToken being declared as nullable String in the document.
 * TeamInviteReject declares the same variable as String! instead.
 */
data class TeamJoinMutation(
  val confirmToken: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<TeamJoinMutation.Data> {
  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun adapter() =
      TeamJoinMutation_ResponseAdapter.Data.obj(false)

  /**
   * Apollo's Optional keeps Absent apart from Present(null). A default instance and one built with
   * Optional.Present(null) are therefore different variable inputs, even though the nullable
   * String in the document accepts both.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = TeamJoinMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Mutation.type).apply {
        selections(TeamJoinMutationSelections.__root)
      }.build()

  /**
   * teamJoin is nullable, so callers must handle a Data whose teamJoin is null.
   */
  data class Data(
    val teamJoin: TeamJoin?
  ) : com.apollographql.apollo3.api.Mutation.Data

  data class TeamJoin(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  companion object {
    /**
     * A fixed hex string that id() returns. It is different for each operation and is not computed
     * anywhere in this class.
     */
    const val OPERATION_ID: String =
        "2265ad2c224c1da3b8f8131276cb1402ce0131e7cb5435b7ff64d3997f793f46"

    /**
     * Spells out the same fragment definitions as TeamJoinByCode. A change to any shared fragment
     * therefore has to appear in both document strings.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation TeamJoin(${'$'}confirmToken: String) { teamJoin(confirmToken: ${'$'}confirmToken) { __typename ...TeamFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeamMemberFragment on TeamMember { id userId firstName lastName aliasFirstName aliasLastName aliases jerseyNumber email phoneNumber phoneNumberCountryCode fullName profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } role isAdmin adminRoles isActive isFriend canChat friendStatus badges }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }  fragment TeamPreferencesFragment on TeamPreferences { anyoneCanChat canChatAdmin onlyAdminCanPost postsRequireApproval }  fragment TeamFragment on Team { id name type about canEdit canPost canTeamChat canAddMedia viewCalendar anyoneCanChat canChatAdmin postsRequireApproval profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } coaches { __typename ...TeamMemberFragment } players { __typename ...TeamMemberFragment } parents { __typename ...TeamMemberFragment } others { __typename ...TeamMemberFragment } members { __typename ...TeamMemberFragment } admins { __typename ...TeamMemberFragment } sport { __typename ...SportFragment } preferences { __typename ...TeamPreferencesFragment } isAdmin isPhotographer adminRoles teamHasOwner teamUpdatedAt isArchived calendarColor uniqueMembersCount featureAllowed activeFeatures isLargeTeam memberUniqueCount }"

    const val OPERATION_NAME: String = "TeamJoin"
  }
}
