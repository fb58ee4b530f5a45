/*
 * Describes the GetLikesInChatMessage GraphQL query for the Apollo Kotlin runtime. The constructor
 * values are the query's variables, and serializeVariables passes them to the generated variables
 * adapter. adapter() turns the response into Data. Each like comes back as a __typename plus a
 * ChatMessageLikeFragment, which carries the liking user through UserFragment.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetLikesInChatMessageQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetLikesInChatMessageQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.ChatMessageLikeFragment
import com.dratebex.api.graphql.selections.GetLikesInChatMessageQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * As a data class, two queries with equal chatMessageId and likeType are equal. Leaving likeType
 * as Optional.Absent means the variable is not given, which differs from Optional.Present(null).
 */
data class GetLikesInChatMessageQuery(
  val chatMessageId: String,
  val likeType: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<GetLikesInChatMessageQuery.Data> {
  data class LikesInChatMessage(
    val __typename: String,
    val chatMessageLikeFragment: ChatMessageLikeFragment
  )

  /**
   * Both the list and its entries can be null, so callers must check each one.
   */
  data class Data(
    val likesInChatMessage: List<LikesInChatMessage?>?
  ) : com.apollographql.apollo3.api.Query.Data

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * obj(false) wraps the generated response adapter as an object adapter without buffering the
   * JSON.
   */
  override fun adapter(): Adapter<Data> = GetLikesInChatMessageQuery_ResponseAdapter.Data.obj(false)

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      GetLikesInChatMessageQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * The root field is named data and typed as Query. It carries the selection tree from
   * GetLikesInChatMessageQuerySelections, which mirrors OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    val builder_ = CompiledField.Builder(
      "data",
      Query.type
    )
    builder_.selections(GetLikesInChatMessageQuerySelections.__root)
    return builder_.build()
  }

  companion object {
    /**
     * id() returns this string, which Apollo can send in place of the full document when persisted
     * queries are used.
     */
    const val OPERATION_ID: String =
        "1eec221fd6f4c1064e97834a8c9d38d020a721fa4c66f91436ef3ba557d9a2c7"

    /**
     * The query text is followed by every fragment reachable from ChatMessageLikeFragment, because
     * GraphQL needs each spread fragment defined in the document that is sent. The backslash
     * before each dollar sign stops Kotlin string templating.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetLikesInChatMessage(\$chatMessageId: String!, \$likeType: String) { likesInChatMessage(chatMessageId: \$chatMessageId, likeType: \$likeType) { __typename ...ChatMessageLikeFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment loginMethodFragment on loginMethod { email phoneNumber phoneNumberCountryCode phoneNumberDialCode verified }  fragment LocationFragment on Location { city stateProvince postalCode country }  fragment PreferenceFragment on Preference { showWelcomeCard newsletterOptIn }  fragment UserFragment on User { id firstName lastName fullName profileImage { __typename ...ImageFragment } friendStatus isActive devices { __typename ...UserDeviceFragment } email phoneNumber phoneNumberCountryCode phoneNumberDialCode loginMethod { __typename ...loginMethodFragment } emailTokenValid smsTokenValid notifyToken chatUserToken about location { __typename ...LocationFragment } gender birthday timezone preferences { __typename ...PreferenceFragment } privacy isGoogle isAnnouncer isTeamCreationRestricted isContactCreationRestricted badges }  fragment ChatMessageLikeFragment on ChatMessageLike { id chatMessageId likeType createdAt createdBy { __typename ...UserFragment } }"

    const val OPERATION_NAME: String = "GetLikesInChatMessage"
  }
}
