/*
 * Describes the GetLoginMethod GraphQL query, which takes no variables and fetches the user field
 * as a __typename plus UserFragment, including its loginMethod sub-fragment. Apollo calls
 * serializeVariables, adapter() and rootField() on it as on any other query, but there is nothing
 * to serialize. Because instances hold no state, equality and hashing are defined on the class
 * alone.
 */
package com.dratebex.api.graphql



import com.dratebex.api.graphql.adapter.GetLoginMethodQuery_ResponseAdapter
import com.dratebex.api.graphql.fragment.UserFragment
import com.dratebex.api.graphql.selections.GetLoginMethodQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * This is a plain class rather than a data class, because a Kotlin data class needs at least one
 * constructor parameter. For that reason equals and hashCode are written by hand below.
 */
class GetLoginMethodQuery : com.apollographql.apollo3.api.Query<GetLoginMethodQuery.Data> {
  data class User(
    val __typename: String,
    val userFragment: UserFragment
  )

  data class Data(
    val user: User?
  ) : com.apollographql.apollo3.api.Query.Data

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetLoginMethodQuery_ResponseAdapter.Data.obj(false)

  /**
   * Writes nothing to the writer, since the operation declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      Unit

  override fun rootField(): CompiledField {
    val builder_ = CompiledField.Builder(
      "data",
      Query.type
    )
    builder_.selections(GetLoginMethodQuerySelections.__root)
    return builder_.build()
  }

  // The query has no variables, so all instances are equal
  override fun equals(other: Any?): Boolean = other is GetLoginMethodQuery

  /**
   * Returns one fixed value for every instance, which keeps hashCode consistent with equals above.
   */
  override fun hashCode(): Int = GetLoginMethodQuery::class.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "c317cc354413e97e49fe6cea797e33d694273abf43b3102a2eecf75c77f3fa75"

    // The getter appends every fragment that UserFragment reaches, down to UploadChunkFragment,
    // because GraphQL requires each spread fragment to be defined in the document that is sent.
    val OPERATION_DOCUMENT: String
      get() = "query GetLoginMethod { user { __typename ...UserFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt }  fragment loginMethodFragment on loginMethod { email phoneNumber phoneNumberCountryCode phoneNumberDialCode verified }  fragment LocationFragment on Location { city stateProvince postalCode country }  fragment PreferenceFragment on Preference { showWelcomeCard newsletterOptIn }  fragment UserFragment on User { id firstName lastName fullName profileImage { __typename ...ImageFragment } friendStatus isActive devices { __typename ...UserDeviceFragment } email phoneNumber phoneNumberCountryCode phoneNumberDialCode loginMethod { __typename ...loginMethodFragment } emailTokenValid smsTokenValid notifyToken chatUserToken about location { __typename ...LocationFragment } gender birthday timezone preferences { __typename ...PreferenceFragment } privacy isGoogle isAnnouncer isTeamCreationRestricted isContactCreationRestricted badges }"

    const val OPERATION_NAME: String = "GetLoginMethod"
  }
}
