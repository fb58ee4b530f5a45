/*
 * Describes the SetUserVerify GraphQL mutation as an Apollo operation that sends a verify type,
 * token type and token, plus an optional phone number and country code, and reads back the user.
 * serializeVariables writes the variables through the variables adapter, and adapter() parses the
 * reply into Data. Data's nullable userVerify holds a UserVerify made of the returned __typename
 * and a UserFragment. The text in OPERATION_DOCUMENT carries every fragment that UserFragment
 * spreads, so the request stands on its own.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.SetUserVerifyMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserVerifyMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.UserFragment
import com.dratebex.api.graphql.selections.SetUserVerifyMutationSelections
import com.apollographql.apollo3.api.obj

/**
 * The three String fields are non-null to match the String! variables in the document, while the
 * phone fields default to Optional.Absent so a caller can leave them unset.
 */
data class SetUserVerifyMutation(
  public val verifyType: String,
  public val tokenType: String,
  public val verifyToken: String,
  public val phoneNumber: Optional<String?> = Optional.Absent,
  public val phoneNumberCountryCode: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Mutation<SetUserVerifyMutation.Data> {
  /**
   * id() returns the fixed OPERATION_ID, which a client can send in place of the full document
   * text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetUserVerifyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SetUserVerifyMutation_ResponseAdapter.Data.obj(false)

  /**
   * Pairs the top-level data field on the Mutation type with the selections in
   * SetUserVerifyMutationSelections, describing the shape of the response.
   */
  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder("data", com.dratebex.api.graphql.type.Mutation.type).selections(SetUserVerifyMutationSelections.__root).build()

  data class Data(
    val userVerify: UserVerify?
  ) : com.apollographql.apollo3.api.Mutation.Data {
    override fun toString(): String = "Data(userVerify=$userVerify)"

    // A null userVerify hashes to 0 through Kotlin's nullable hashCode.
    override fun hashCode(): Int {
      var result = userVerify.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (userVerify != other.userVerify) return false
      return true
    }
  }

  /**
   * Holds __typename beside the fragment data because the document asks for __typename next to
   * ...UserFragment, and equals requires both to match.
   */
  data class UserVerify(
    val __typename: String,
    val userFragment: UserFragment
  ) {
    override fun toString(): String = "UserVerify(__typename=$__typename, userFragment=$userFragment)"

    /**
     * Each field is folded in as 31 * result + hash; for example, hashes 2 and 5 give 31 * 2 + 5 =
     * 67, and larger values wrap on Int overflow.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + userFragment.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserVerify) return false
      if (__typename != other.__typename) return false
      if (userFragment != other.userFragment) return false
      return true
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "665123fc85dee8488ee10ad6a7f40cb26471ddfc7b5401d56f5a2aac9d0292f6"

    /**
     * GraphQL requires every spread fragment to be defined in the same document. The mutation is
     * therefore followed by UploadChunkFragment and ImageFragment for profileImage, then the
     * device, login method, location and preference fragments, and finally UserFragment. The phone
     * variables are nullable String, matching the Optional fields.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SetUserVerify(" +
        "${'$'}verifyType: String!, " +
        "${'$'}tokenType: String!, " +
        "${'$'}verifyToken: String!, " +
        "${'$'}phoneNumber: String, " +
        "${'$'}phoneNumberCountryCode: String" +
        ") { " +
        "userVerify(" +
        "verifyType: ${'$'}verifyType, " +
        "tokenType: ${'$'}tokenType, " +
        "verifyToken: ${'$'}verifyToken, " +
        "phoneNumber: ${'$'}phoneNumber, " +
        "phoneNumberCountryCode: ${'$'}phoneNumberCountryCode" +
        ") { " +
        "__typename " +
        "...UserFragment " +
        "} " +
        "}  " +
        "fragment UploadChunkFragment on UploadChunk { " +
        "partNumber " +
        "signedUrl " +
        "}  " +
        "fragment ImageFragment on Image { " +
        "id " +
        "transcodeType " +
        "signedUrl " +
        "viewUrl " +
        "contentType " +
        "fileSize " +
        "width " +
        "height " +
        "multiUploadId " +
        "chunkUploads { " +
        "__typename " +
        "...UploadChunkFragment " +
        "} " +
        "durationInMs " +
        "}  " +
        "fragment UserDeviceFragment on UserDevice { " +
        "userId " +
        "platform " +
        "token " +
        "tokenType " +
        "endpointURL " +
        "createdAt " +
        "}  " +
        "fragment loginMethodFragment on loginMethod { " +
        "email " +
        "phoneNumber " +
        "phoneNumberCountryCode " +
        "phoneNumberDialCode " +
        "verified " +
        "}  " +
        "fragment LocationFragment on Location { " +
        "city " +
        "stateProvince " +
        "postalCode " +
        "country " +
        "}  " +
        "fragment PreferenceFragment on Preference { " +
        "showWelcomeCard " +
        "newsletterOptIn " +
        "}  " +
        "fragment UserFragment on User { " +
        "id " +
        "firstName " +
        "lastName " +
        "fullName " +
        "profileImage { " +
        "__typename " +
        "...ImageFragment " +
        "} " +
        "friendStatus " +
        "isActive " +
        "devices { " +
        "__typename " +
        "...UserDeviceFragment " +
        "} " +
        "email " +
        "phoneNumber " +
        "phoneNumberCountryCode " +
        "phoneNumberDialCode " +
        "loginMethod { " +
        "__typename " +
        "...loginMethodFragment " +
        "} " +
        "emailTokenValid " +
        "smsTokenValid " +
        "notifyToken " +
        "chatUserToken " +
        "about " +
        "location { " +
        "__typename " +
        "...LocationFragment " +
        "} " +
        "gender " +
        "birthday " +
        "timezone " +
        "preferences { " +
        "__typename " +
        "...PreferenceFragment " +
        "} " +
        "privacy " +
        "isGoogle " +
        "isAnnouncer " +
        "isTeamCreationRestricted " +
        "isContactCreationRestricted " +
        "badges " +
        "}"

    /**
     * Matches the operation name declared after mutation in OPERATION_DOCUMENT, and name() reports
     * it alongside the text.
     */
    const val OPERATION_NAME: String = "SetUserVerify"
  }
}
