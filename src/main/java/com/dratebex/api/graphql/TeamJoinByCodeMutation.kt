/*
 * Defines the TeamJoinByCode GraphQL mutation for Apollo Kotlin, which sends a signup code and a
 * role and receives a team. The runtime calls serializeVariables to write both variables and sends
 * the text from document() or the id from id(). It then parses the reply with adapter() into Data,
 * whose nested TeamJoinByCode holds the team as a TeamFragment. rootField() describes the same
 * shape as compiled selections.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.TeamJoinByCodeMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamJoinByCodeMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.TeamFragment
import com.dratebex.api.graphql.selections.TeamJoinByCodeMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class TeamJoinByCodeMutation(
  val signupCode: String,
  val role: String
) : com.apollographql.apollo3.api.Mutation<TeamJoinByCodeMutation.Data> {
  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun adapter() =
      TeamJoinByCodeMutation_ResponseAdapter.Data.obj(false)

  /**
   * Passes this so that the variables adapter can read signupCode and role. The document declares
   * both as String!, so neither can be left out or set to null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = TeamJoinByCodeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The root is named data and typed as the schema's Mutation type, which matches the top-level
   * key of a GraphQL response.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", Mutation.type).apply {
        selections(TeamJoinByCodeMutationSelections.__root)
      }.build()

  data class Data(
    val teamJoinByCode: TeamJoinByCode?
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * The fragment spread in the document becomes the teamFragment property, and __typename, which
   * is selected beside it, stays a separate field.
   */
  data class TeamJoinByCode(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  companion object {
    const val OPERATION_ID: String =
        "b517c6cd63a00464f960e35ff9165f9ae6563449907ada13b9499178ca984f4f"

    /**
     * Written as a getter rather than a const, using ${'$'} so each variable keeps its literal
     * dollar sign. Every fragment that the operation spreads, directly or through TeamFragment, is
     * defined after it, because a GraphQL request must define each fragment it uses.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation TeamJoinByCode(${'$'}signupCode: String!, ${'$'}role: String!) { teamJoinByCode(signupCode: ${'$'}signupCode, role: ${'$'}role) { __typename ...TeamFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeamMemberFragment on TeamMember { id userId firstName lastName aliasFirstName aliasLastName aliases jerseyNumber email phoneNumber phoneNumberCountryCode fullName profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } role isAdmin adminRoles isActive isFriend canChat friendStatus badges }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }  fragment TeamPreferencesFragment on TeamPreferences { anyoneCanChat canChatAdmin onlyAdminCanPost postsRequireApproval }  fragment TeamFragment on Team { id name type about canEdit canPost canTeamChat canAddMedia viewCalendar anyoneCanChat canChatAdmin postsRequireApproval profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } coaches { __typename ...TeamMemberFragment } players { __typename ...TeamMemberFragment } parents { __typename ...TeamMemberFragment } others { __typename ...TeamMemberFragment } members { __typename ...TeamMemberFragment } admins { __typename ...TeamMemberFragment } sport { __typename ...SportFragment } preferences { __typename ...TeamPreferencesFragment } isAdmin isPhotographer adminRoles teamHasOwner teamUpdatedAt isArchived calendarColor uniqueMembersCount featureAllowed activeFeatures isLargeTeam memberUniqueCount }"

    const val OPERATION_NAME: String = "TeamJoinByCode"
  }
}
