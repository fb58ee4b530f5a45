/*
 * Defines an Apollo query that fetches the likeUsers list for a given postId. postId is serialized
 * as the single required variable, and the response is parsed into Data, whose LikeUser entries
 * each wrap a UserFragment. The document embeds UserFragment together with every fragment it
 * spreads in turn, so the server receives one self-contained request.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.GetLikeUsersQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetLikeUsersQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.UserFragment
import com.dratebex.api.graphql.selections.GetLikeUsersQuerySelections

/**
 * This is required, matching the String! declaration of $postId in the document.
 */
data class GetLikeUsersQuery(
    val postId: String
) : Query<GetLikeUsersQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun adapter(): Adapter<Data> = GetLikeUsersQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.dratebex.api.graphql.type.Query.type
      ).selections(GetLikeUsersQuerySelections.__root).build()

  /**
   * Delegates to the generated variables adapter, which reads postId from this instance. The
   * custom scalar adapters are passed through for any custom-typed values.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetLikeUsersQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val likeUsers: List<LikeUser?>?
  ) : Query.Data

  /**
   * __typename sits next to the fragment so each entry records the concrete type the server
   * returned.
   */
  data class LikeUser(
    val __typename: String,
    val userFragment: UserFragment
  )

  companion object {
    const val OPERATION_ID: String = "6c9031e8d43427dde6acada785a3f14ab9aa8891a1c8093970124a5cc3197694"
    const val OPERATION_NAME: String = "GetLikeUsers"

    /**
     * UserFragment spreads ImageFragment, UserDeviceFragment, loginMethodFragment,
     * LocationFragment and PreferenceFragment, and ImageFragment spreads UploadChunkFragment, so
     * all six definitions must appear here. GraphQL ignores their order in the text, but dropping
     * any one makes the document invalid. Every nested object also selects __typename.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetLikeUsers(\$postId: String!) { likeUsers(postId: \$postId) { __typename ...UserFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment loginMethodFragment on loginMethod { email phoneNumber phoneNumberCountryCode phoneNumberDialCode verified }  fragment LocationFragment on Location { city stateProvince postalCode country }  fragment PreferenceFragment on Preference { showWelcomeCard newsletterOptIn }  fragment UserFragment on User { id firstName lastName fullName profileImage { __typename ...ImageFragment } friendStatus isActive devices { __typename ...UserDeviceFragment } email phoneNumber phoneNumberCountryCode phoneNumberDialCode loginMethod { __typename ...loginMethodFragment } emailTokenValid smsTokenValid notifyToken chatUserToken about location { __typename ...LocationFragment } gender birthday timezone preferences { __typename ...PreferenceFragment } privacy isGoogle isAnnouncer isTeamCreationRestricted isContactCreationRestricted badges }"
  }
}
