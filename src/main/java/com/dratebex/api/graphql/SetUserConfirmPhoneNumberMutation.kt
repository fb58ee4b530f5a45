/*
 * Defines a GraphQL mutation that sends a phone number, its country code and a token to the
 * server's userConfirmPhoneNumber field and reads back the affected user's profile through
 * UserFragment. The Apollo runtime takes the request text from document(), id() and name(), writes
 * the three inputs through serializeVariables, and parses the reply with adapter(). rootField()
 * gives the selection tree, rooted at the Mutation type, that matches the shape of Data.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.SetUserConfirmPhoneNumberMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.SetUserConfirmPhoneNumberMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.UserFragment
import com.dratebex.api.graphql.selections.SetUserConfirmPhoneNumberMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Every variable defaults to Optional.a_2.b, and the document declares each one as a nullable String,
 * so the caller can leave any of them out.
 */
data class SetUserConfirmPhoneNumberMutation(
  val phoneNumber: Optional<String?> = Optional.Absent,
  val phoneNumberCountryCode: Optional<String?> = Optional.Absent,
  val token: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<SetUserConfirmPhoneNumberMutation.Data> {
  /**
   * OPERATION_DOCUMENT also carries every fragment that UserFragment reaches, directly or through
   * nested spreads such as ImageFragment to UploadChunkFragment, because GraphQL requires each
   * spread fragment to be defined in the same document.
   */
  public companion object {
    /**
     * The GraphQL document sent to the server.
     */
    public val OPERATION_DOCUMENT: String
      get() =
          """mutation SetUserConfirmPhoneNumber(${'$'}phoneNumber: String, ${'$'}phoneNumberCountryCode: String, ${'$'}token: String) { userConfirmPhoneNumber(phoneNumber: ${'$'}phoneNumber, phoneNumberCountryCode: ${'$'}phoneNumberCountryCode, token: ${'$'}token) { __typename ...UserFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment loginMethodFragment on loginMethod { email phoneNumber phoneNumberCountryCode phoneNumberDialCode verified }  fragment LocationFragment on Location { city stateProvince postalCode country }  fragment PreferenceFragment on Preference { showWelcomeCard newsletterOptIn }  fragment UserFragment on User { id firstName lastName fullName profileImage { __typename ...ImageFragment } friendStatus isActive devices { __typename ...UserDeviceFragment } email phoneNumber phoneNumberCountryCode phoneNumberDialCode loginMethod { __typename ...loginMethodFragment } emailTokenValid smsTokenValid notifyToken chatUserToken about location { __typename ...LocationFragment } gender birthday timezone preferences { __typename ...PreferenceFragment } privacy isGoogle isAnnouncer isTeamCreationRestricted isContactCreationRestricted badges }"""

    /**
     * Operation ID that identifies this GraphQL operation.
     */
    public const val OPERATION_ID: String =
        "602b7b7b1c6bd70adc2c03654c83693490632df813eb78d4dc67b828674ba186"

    /**
     * It must equal the name after "mutation" in the document, "SetUserConfirmPhoneNumber", since
     * servers pick the operation by this name.
     */
    public const val OPERATION_NAME: String = "SetUserConfirmPhoneNumber"
  }

  /**
   * These three methods return companion constants, so every instance gives the same values
   * whatever variables it holds.
   */
  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    // Passes the whole instance so the variables adapter can write phoneNumber,
    // phoneNumberCountryCode and token as the request's variables object.
    SetUserConfirmPhoneNumberMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The generated Data adapter is wrapped by obj() into an adapter that reads the response's data
   * object into Data.
   */
  public override fun adapter(): Adapter<Data> =
      SetUserConfirmPhoneNumberMutation_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField {
    // The root is named "data" and typed as Mutation so the selections line up with the top level
    // of the JSON reply.
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(SetUserConfirmPhoneNumberMutationSelections.__root)
    return builder.build()
  }

  /**
   * The field is nullable, so a null userConfirmPhoneNumber in the reply decodes to null here
   * instead of failing the parse.
   */
  public data class Data(
    public val userConfirmPhoneNumber: UserConfirmPhoneNumber?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * __typename is kept next to the fragment because the document asks for it before the
   * UserFragment spread; userFragment holds the parsed User fields.
   */
  public data class UserConfirmPhoneNumber(
    public val __typename: String,
    public val userFragment: UserFragment,
  )
}
