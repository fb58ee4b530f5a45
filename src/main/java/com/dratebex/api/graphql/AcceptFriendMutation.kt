/*
 * Describes the acceptFriend GraphQL mutation to the Apollo runtime, with one required invite
 * token as its only variable. The runtime writes the token through serializeVariables and sends
 * document() or id() with name() to the server. It then decodes the reply through adapter() into
 * Data, whose friendAccept holds the accepted user's fields. Everything outside the instance's
 * token lives in the companion constants.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.AcceptFriendMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.AcceptFriendMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.UserFragment
import com.dratebex.api.graphql.selections.AcceptFriendMutationSelections
import com.dratebex.api.graphql.type.Mutation
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * inviteToken backs the non-null $inviteToken: String! variable, so it is neither nullable nor
 * wrapped in Optional.
 */
data class AcceptFriendMutation(
  val inviteToken: String
) : com.apollographql.apollo3.api.Mutation<AcceptFriendMutation.Data> {

  /**
   * Builds the object adapter that turns the response JSON into Data; passing false leaves the
   * reader unbuffered.
   */
  override fun adapter(): Adapter<Data> = AcceptFriendMutation_ResponseAdapter.Data.obj(false)

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = AcceptFriendMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * Describes the response as a tree rooted at a field named data of the Mutation type, with the
   * generated selection set under it, for Apollo code that walks the response field by field.
   */
  override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(AcceptFriendMutationSelections.__root)
    return builder.build()
  }

  /**
   * friendAccept is nullable, so a reply whose friendAccept is null decodes to Data(null) instead
   * of failing.
   */
  data class Data(
    val friendAccept: FriendAccept?
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * __typename is requested next to the fragment spread, and userFragment carries the User fields
   * that UserFragment selects, read from the same JSON object.
   */
  data class FriendAccept(
    val __typename: String,
    val userFragment: UserFragment
  )

  companion object {
    /**
     * The getter returns the text on each access. Besides the operation, it defines every fragment
     * that UserFragment reaches, directly or through ImageFragment, since GraphQL rejects a
     * document that spreads an undefined fragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation acceptFriend(\$inviteToken: String!) { friendAccept(inviteToken: \$inviteToken) { __typename ...UserFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment loginMethodFragment on loginMethod { email phoneNumber phoneNumberCountryCode phoneNumberDialCode verified }  fragment LocationFragment on Location { city stateProvince postalCode country }  fragment PreferenceFragment on Preference { showWelcomeCard newsletterOptIn }  fragment UserFragment on User { id firstName lastName fullName profileImage { __typename ...ImageFragment } friendStatus isActive devices { __typename ...UserDeviceFragment } email phoneNumber phoneNumberCountryCode phoneNumberDialCode loginMethod { __typename ...loginMethodFragment } emailTokenValid smsTokenValid notifyToken chatUserToken about location { __typename ...LocationFragment } gender birthday timezone preferences { __typename ...PreferenceFragment } privacy isGoogle isAnnouncer isTeamCreationRestricted isContactCreationRestricted badges }"

    /**
     * Returned by id(); Apollo can send it with, or in place of, the document text.
     */
    const val OPERATION_ID: String =
        "05fa9d1284f530dd7b35726c228b23d652a48ac5b8354f67f0e46421b9355b35"

    /**
     * Matches the operation name in the mutation text and is returned by name().
     */
    const val OPERATION_NAME: String = "acceptFriend"
  }
}
