/*
 * Defines the SetUserConfirm GraphQL mutation for the Apollo Kotlin client: the class holds the
 * variables, hands the operation text and id to the client, and points it at generated adapters.
 * When a request is sent, serializeVariables writes this object's fields as JSON variables. The
 * response is parsed through adapter() into Data, whose UserConfirm carries the team fields
 * selected by TeamFragment.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.SetUserConfirmMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserConfirmMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.TeamFragment
import com.dratebex.api.graphql.selections.SetUserConfirmMutationSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Every variable except password is Optional, so Absent (the default) leaves the variable out,
 * while Present(null) sends an explicit null. password is required, matching the non-null String!
 * in the document.
 */
data class SetUserConfirmMutation(
    val token: Optional<String?> = Optional.Absent,
    val phoneNumber: Optional<String?> = Optional.Absent,
    val phoneNumberCountryCode: Optional<String?> = Optional.Absent,
    val phoneNumberConfirmToken: Optional<String?> = Optional.Absent,
    val teamSignupCode: Optional<String?> = Optional.Absent,
    val teamRole: Optional<String?> = Optional.Absent,
    val firstName: Optional<String?> = Optional.Absent,
    val lastName: Optional<String?> = Optional.Absent,
    val password: String,
    val birthday: Optional<String?> = Optional.Absent,
    val timezone: Optional<String?> = Optional.Absent,
    val gender: Optional<String?> = Optional.Absent,
    val isGoogle: Optional<Boolean?> = Optional.Absent
) : Mutation<SetUserConfirmMutation.Data> {

  /**
   * Returns the constant id, which the client can send together with or in place of the document
   * text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter, which reads this instance's fields;
   * customScalarAdapters is passed through for any scalar conversion.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetUserConfirmMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object for the root of the response.
   */
  override fun adapter(): Adapter<Data> = SetUserConfirmMutation_ResponseAdapter.Data.obj()

  /**
   * Describes the response root as a field named "data" of the schema's Mutation type with the
   * root selections, so that response data can be matched to the selected fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type).selections(SetUserConfirmMutationSelections.__root).build()

  /**
   * userConfirm is nullable, so a response can lack the confirmed team even when parsing succeeds.
   */
  data class Data(
    val userConfirm: UserConfirm?
  ) : Mutation.Data

  /**
   * __typename is read from the response, and teamFragment holds the fields selected by
   * TeamFragment on the same object.
   */
  data class UserConfirm(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  companion object {

    const val OPERATION_ID: String = "704ece498b64d4ef533d1fb3750412e1c1426e7b6f5ce8e482e3f31c5177cfcc"

    /**
     * A getter, so the string is built on each access. It carries every fragment that TeamFragment
     * uses, down to UploadChunkFragment. The \$ escapes keep Kotlin from treating the variable
     * names as string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetUserConfirm(\$token: String, \$phoneNumber: String, \$phoneNumberCountryCode: String, \$phoneNumberConfirmToken: String, \$teamSignupCode: String, \$teamRole: String, \$firstName: String, \$lastName: String, \$password: String!, \$birthday: String, \$timezone: String, \$gender: String, \$isGoogle: Boolean) { userConfirm(token: \$token, phoneNumber: \$phoneNumber, phoneNumberCountryCode: \$phoneNumberCountryCode, phoneNumberConfirmToken: \$phoneNumberConfirmToken, teamSignupCode: \$teamSignupCode, teamRole: \$teamRole, firstName: \$firstName, lastName: \$lastName, password: \$password, birthday: \$birthday, timezone: \$timezone, gender: \$gender, isGoogle: \$isGoogle) { __typename ...TeamFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeamMemberFragment on TeamMember { id userId firstName lastName aliasFirstName aliasLastName aliases jerseyNumber email phoneNumber phoneNumberCountryCode fullName profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } role isAdmin adminRoles isActive isFriend canChat friendStatus badges }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }  fragment TeamPreferencesFragment on TeamPreferences { anyoneCanChat canChatAdmin onlyAdminCanPost postsRequireApproval }  fragment TeamFragment on Team { id name type about canEdit canPost canTeamChat canAddMedia viewCalendar anyoneCanChat canChatAdmin postsRequireApproval profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } coaches { __typename ...TeamMemberFragment } players { __typename ...TeamMemberFragment } parents { __typename ...TeamMemberFragment } others { __typename ...TeamMemberFragment } members { __typename ...TeamMemberFragment } admins { __typename ...TeamMemberFragment } sport { __typename ...SportFragment } preferences { __typename ...TeamPreferencesFragment } isAdmin isPhotographer adminRoles teamHasOwner teamUpdatedAt isArchived calendarColor uniqueMembersCount featureAllowed activeFeatures isLargeTeam memberUniqueCount }"

    /**
     * Must equal the operation name in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "SetUserConfirm"
  }
}
