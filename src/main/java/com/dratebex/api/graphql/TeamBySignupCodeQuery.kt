/*
 * Describes a single GraphQL query for an Apollo Kotlin client that looks up a team by a required
 * signup code. The client reads the operation's name, id and document text from this class and
 * writes the signupCode variable through the variables adapter. It parses the reply through the
 * response adapter into Data, whose nullable teamBySignupCode carries __typename plus the
 * TeamFragment fields. rootField ties the Query root type to the selection tree that describes the
 * response shape field by field.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.type.Query
import com.dratebex.api.graphql.adapter.TeamBySignupCodeQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.TeamBySignupCodeQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.TeamFragment
import com.dratebex.api.graphql.selections.TeamBySignupCodeQuerySelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * signupCode is non-null here and is declared String! in the document, so every request carries a
 * value for it.
 */
data class TeamBySignupCodeQuery(
  val signupCode: String,
) : com.apollographql.apollo3.api.Query<TeamBySignupCodeQuery.Data> {
  /**
   * id(), document() and name() each return a companion constant, so every instance reports the
   * same values whatever its signupCode.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which writes this instance's signupCode into the writer;
   * customScalarAdapters is passed along for any custom scalar types.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TeamBySignupCodeQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the Data adapter so that it reads a JSON object, with buffering turned off.
   */
  override fun adapter(): Adapter<Data> =
      TeamBySignupCodeQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Query.type)
    .selections(TeamBySignupCodeQuerySelections.__root)
    .build()

  /**
   * __typename sits beside the fragment data because the document asks for __typename on
   * teamBySignupCode before spreading TeamFragment.
   */
  data class TeamBySignupCode(
    val __typename: String,
    val teamFragment: TeamFragment,
  )

  /**
   * teamBySignupCode is nullable, so the reply may carry null here and callers must handle it.
   */
  data class Data(
    val teamBySignupCode: TeamBySignupCode?,
  ) : com.apollographql.apollo3.api.Query.Data

  companion object {
    const val OPERATION_ID: String = "c653b4b348339a51f2e3fef8e3282d615c2a11ef3a3c50dccae8dfcc88a95a24"
    /**
     * A getter rebuilds this text on each read, and ${'$'} inserts a literal dollar sign so that
     * $signupCode is not taken as a Kotlin string template. The text appends every fragment that
     * TeamFragment uses, directly or through nested spreads, because a GraphQL document must
     * define each fragment it spreads.
     */
    val OPERATION_DOCUMENT: String
      get() = "query TeamBySignupCode(${'$'}signupCode: String!) { teamBySignupCode(signupCode: ${'$'}signupCode) { __typename ...TeamFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeamMemberFragment on TeamMember { id userId firstName lastName aliasFirstName aliasLastName aliases jerseyNumber email phoneNumber phoneNumberCountryCode fullName profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } role isAdmin adminRoles isActive isFriend canChat friendStatus badges }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }  fragment TeamPreferencesFragment on TeamPreferences { anyoneCanChat canChatAdmin onlyAdminCanPost postsRequireApproval }  fragment TeamFragment on Team { id name type about canEdit canPost canTeamChat canAddMedia viewCalendar anyoneCanChat canChatAdmin postsRequireApproval profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } coaches { __typename ...TeamMemberFragment } players { __typename ...TeamMemberFragment } parents { __typename ...TeamMemberFragment } others { __typename ...TeamMemberFragment } members { __typename ...TeamMemberFragment } admins { __typename ...TeamMemberFragment } sport { __typename ...SportFragment } preferences { __typename ...TeamPreferencesFragment } isAdmin isPhotographer adminRoles teamHasOwner teamUpdatedAt isArchived calendarColor uniqueMembersCount featureAllowed activeFeatures isLargeTeam memberUniqueCount }"

    const val OPERATION_NAME: String = "TeamBySignupCode"
  }
}
