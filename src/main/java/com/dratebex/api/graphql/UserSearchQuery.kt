/*
 * Defines the UserSearch GraphQL query. A required search string and four optional filters go out
 * as variables, and the response comes back as a nullable list of nullable users.
 * serializeVariables passes this instance to the variables adapter, adapter() parses the response
 * into Data, and rootField() supplies the compiled selection tree rooted at Query. Each user entry
 * carries its __typename and a UserFragment. The fields of that fragment are spelled out in the
 * fragment definitions appended to the document text.
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.UserSearchQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.UserSearchQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.UserFragment
import com.dratebex.api.graphql.selections.UserSearchQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Only searchStr is required (String! in the document). The other four variables are nullable
 * there and default to Optional.a_2.
 */
data class UserSearchQuery(
  val searchStr: String,
  val limit: Optional<Int?> = Optional.Absent,
  val includeFriends: Optional<Boolean?> = Optional.Absent,
  val includeSelf: Optional<Boolean?> = Optional.Absent,
  val searchAll: Optional<Boolean?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<UserSearchQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the generated variables adapter with this instance, so the values written are the
   * constructor values.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UserSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  // Wraps the generated data adapter as an unbuffered object adapter.
  public override fun adapter(): Adapter<Data> = UserSearchQuery_ResponseAdapter.Data.obj(false)

  /**
   * The selection tree comes from UserSearchQuerySelections.__root and is placed under a field
   * named data of the Query type.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
      .selections(UserSearchQuerySelections.__root)
      .build()

  /**
   * Both the list and its items are nullable. A null list and a list holding null entries are
   * therefore both valid parsed results, and a caller has to check both levels.
   */
  data class Data(
    val userSearch: List<UserSearch?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Every user field is reached through userFragment, which holds what the ...UserFragment spread
   * selects. Only __typename sits directly on UserSearch, and it is non-null.
   */
  data class UserSearch(
    val __typename: String,
    val userFragment: UserFragment,
  )

  companion object {
    public const val OPERATION_ID: String =
        "b0e0f27013252f2deafb93ad6e4068716533417707cc1e60660337879df93c28"

    /**
     * The query text is followed by UserFragment and every fragment it spreads, directly or
     * nested. This includes UploadChunkFragment, which is reached only through chunkUploads in
     * ImageFragment. Under GraphQL rules, each spread used in the operation needs its definition
     * in the same document.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          "query UserSearch(\$searchStr: String!, \$limit: Int, \$includeFriends: Boolean, \$includeSelf: Boolean, \$searchAll: Boolean) { userSearch(searchStr: \$searchStr, limit: \$limit, includeFriends: \$includeFriends, includeSelf: \$includeSelf, searchAll: \$searchAll) { __typename ...UserFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment loginMethodFragment on loginMethod { email phoneNumber phoneNumberCountryCode phoneNumberDialCode verified }  fragment LocationFragment on Location { city stateProvince postalCode country }  fragment PreferenceFragment on Preference { showWelcomeCard newsletterOptIn }  fragment UserFragment on User { id firstName lastName fullName profileImage { __typename ...ImageFragment } friendStatus isActive devices { __typename ...UserDeviceFragment } email phoneNumber phoneNumberCountryCode phoneNumberDialCode loginMethod { __typename ...loginMethodFragment } emailTokenValid smsTokenValid notifyToken chatUserToken about location { __typename ...LocationFragment } gender birthday timezone preferences { __typename ...PreferenceFragment } privacy isGoogle isAnnouncer isTeamCreationRestricted isContactCreationRestricted badges }"

    /**
     * This equals the operation name written after "query" in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "UserSearch"
  }
}
