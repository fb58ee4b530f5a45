/*
 * Defines a GraphQL query with no variables that fetches userDetail and maps its fields into a
 * UserFragment. It follows the same path as the other queries: id() or document() identifies the
 * operation, serializeVariables writes nothing, and adapter() parses the reply into Data. The
 * class has no properties, so equality and hashing depend only on the class. Any two instances
 * therefore count as the same operation.
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.GetUserDetailQuery_ResponseAdapter
import com.dratebex.api.graphql.fragment.UserFragment
import com.dratebex.api.graphql.selections.GetUserDetailQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class GetUserDetailQuery(
) : com.apollographql.apollo3.api.Query<GetUserDetailQuery.Data> {
    /**
     * GetUserDetailQuery() == GetUserDetailQuery() is true, and comparing it to any other class,
     * or to null, gives false.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetUserDetailQuery::class

    /**
     * Returns the same value for every instance, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = GetUserDetailQuery::class.hashCode()

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The body is empty because the document declares no variables, so the writer receives
     * nothing.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Parses the JSON reply into Data through the response adapter wrapped as an object adapter.
     */
    override fun adapter(): Adapter<Data> = GetUserDetailQuery_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", Query.type).selections(GetUserDetailQuerySelections.__root)
        return builder.build()
    }

    /**
     * userDetail is null when the server sends null for that field.
     */
    data class Data(
        val userDetail: UserDetail?
    ) : com.apollographql.apollo3.api.Query.Data

    data class UserDetail(
        val __typename: String,
        val userFragment: UserFragment
    )

    companion object {
        const val OPERATION_ID: String = "4cfbb7a198e6f18b12da04eacab9573105eb7ab93e8217596c22c112c65c729c"

        val OPERATION_DOCUMENT: String
            get() = "query GetUserDetail { userDetail { __typename ...UserFragment } } " +
                    " fragment UploadChunkFragment on UploadChunk { partNumber signedUrl } " +
                    " fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs } " +
                    " fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt } " +
                    " fragment loginMethodFragment on loginMethod { email phoneNumber phoneNumberCountryCode phoneNumberDialCode verified } " +
                    " fragment LocationFragment on Location { city stateProvince postalCode country } " +
                    " fragment PreferenceFragment on Preference { showWelcomeCard newsletterOptIn } " +
                    " fragment UserFragment on User { id firstName lastName fullName profileImage { __typename ...ImageFragment } friendStatus isActive devices { __typename ...UserDeviceFragment } email phoneNumber phoneNumberCountryCode phoneNumberDialCode loginMethod { __typename ...loginMethodFragment } emailTokenValid smsTokenValid notifyToken chatUserToken about location { __typename ...LocationFragment } gender birthday timezone preferences { __typename ...PreferenceFragment } privacy isGoogle isAnnouncer isTeamCreationRestricted isContactCreationRestricted badges }"

        /**
         * Must equal the name declared in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "GetUserDetail"
    }
}
