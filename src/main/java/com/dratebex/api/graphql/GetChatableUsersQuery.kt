/*
 * Defines an Apollo query with no variables that lists the users the current user can chat with,
 * each parsed through the shared UserFragment selection. Apollo sends document() or id(), then
 * adapter() turns the response into Data, and rootField() describes the same selection for
 * caching. The operation text appends UserFragment and each fragment it spreads, so the document
 * is complete on its own.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetChatableUsersQuery_ResponseAdapter
import com.dratebex.api.graphql.fragment.UserFragment
import com.dratebex.api.graphql.selections.GetChatableUsersQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetChatableUsersQuery : com.apollographql.apollo3.api.Query<GetChatableUsersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Empty because the query takes no arguments, so nothing is added to the variables JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * obj(false) wraps the Data adapter so it reads the response object directly, without buffering
   * it first.
   */
  override fun adapter(): Adapter<Data> = GetChatableUsersQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
        .selections(GetChatableUsersQuerySelections.__root)
        .build()

  /**
   * Any two instances are equal because there is no state to compare, and hashCode matches by
   * hashing only the class.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  public data class Data(
    public val chatableUsers: List<ChatableUser?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  public data class ChatableUser(
    public val __typename: String,
    public val userFragment: UserFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "fa28dfcb509b1b60a4ffbaa2a7d48cdd825391a8b797196345be9d34ba9a20e7"

    public val OPERATION_DOCUMENT: String
      get() = "query GetChatableUsers { chatableUsers { __typename ...UserFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment loginMethodFragment on loginMethod { email phoneNumber phoneNumberCountryCode phoneNumberDialCode verified }  fragment LocationFragment on Location { city stateProvince postalCode country }  fragment PreferenceFragment on Preference { showWelcomeCard newsletterOptIn }  fragment UserFragment on User { id firstName lastName fullName profileImage { __typename ...ImageFragment } friendStatus isActive devices { __typename ...UserDeviceFragment } email phoneNumber phoneNumberCountryCode phoneNumberDialCode loginMethod { __typename ...loginMethodFragment } emailTokenValid smsTokenValid notifyToken chatUserToken about location { __typename ...LocationFragment } gender birthday timezone preferences { __typename ...PreferenceFragment } privacy isGoogle isAnnouncer isTeamCreationRestricted isContactCreationRestricted badges }"

    public const val OPERATION_NAME: String = "GetChatableUsers"
  }
}
