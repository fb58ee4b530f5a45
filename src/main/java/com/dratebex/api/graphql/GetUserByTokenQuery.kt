/*
 * Defines a GraphQL query that fetches one user by a token string, for the Apollo Kotlin runtime.
 * The client writes the single token variable through serializeVariables and sends
 * OPERATION_DOCUMENT or OPERATION_ID. It then parses the reply with adapter() into Data, whose
 * userToken carries the User fields grouped as a UserFragment. rootField() describes the same
 * selection tree rooted at the Query type, which lets the response be read and written field by
 * field. Because this is a data class over token, two queries with the same token are equal.
 */
package com.dratebex.api.graphql


import com.dratebex.api.graphql.adapter.GetUserByTokenQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetUserByTokenQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.UserFragment
import com.dratebex.api.graphql.selections.GetUserByTokenQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetUserByTokenQuery(
    val token: String
) : com.apollographql.apollo3.api.Query<GetUserByTokenQuery.Data> {
    /**
     * Returns the fixed OPERATION_ID constant; nothing is computed per instance, so every token
     * shares the same id.
     */
    override fun id(): String = OPERATION_ID

    /**
     * The text also defines every fragment that UserFragment pulls in, because a GraphQL document
     * must define each fragment it spreads.
     */
    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The variables adapter writes the token property; it is the only variable the document
        // declares, as the non-null String!.
        GetUserByTokenQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = GetUserByTokenQuery_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", Query.type).selections(GetUserByTokenQuerySelections.__root)
        return builder.build()
    }

    /**
     * userToken is null whenever the server returns null for that field, so callers must handle a
     * missing user.
     */
    data class Data(
        val userToken: UserToken?
    ) : com.apollographql.apollo3.api.Query.Data

    /**
     * __typename is kept because the document asks for it beside each fragment spread; the User
     * fields themselves sit in userFragment.
     */
    data class UserToken(
        val __typename: String,
        val userFragment: UserFragment
    )

    companion object {
        const val OPERATION_ID: String = "933c9cb0ec8a730a2388f473db3a94e735ea429a8838042ab537b49d6f19f32a"

        val OPERATION_DOCUMENT: String
            get() = "query GetUserByToken(\$token: String!) { userToken(token: \$token) { __typename ...UserFragment } } " +
                    " fragment UploadChunkFragment on UploadChunk { partNumber signedUrl } " +
                    " fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs } " +
                    " fragment UserDeviceFragment on UserDevice { userId platform token tokenType endpointURL createdAt } " +
                    " fragment loginMethodFragment on loginMethod { email phoneNumber phoneNumberCountryCode phoneNumberDialCode verified } " +
                    " fragment LocationFragment on Location { city stateProvince postalCode country } " +
                    " fragment PreferenceFragment on Preference { showWelcomeCard newsletterOptIn } " +
                    " fragment UserFragment on User { id firstName lastName fullName profileImage { __typename ...ImageFragment } friendStatus isActive devices { __typename ...UserDeviceFragment } email phoneNumber phoneNumberCountryCode phoneNumberDialCode loginMethod { __typename ...loginMethodFragment } emailTokenValid smsTokenValid notifyToken chatUserToken about location { __typename ...LocationFragment } gender birthday timezone preferences { __typename ...PreferenceFragment } privacy isGoogle isAnnouncer isTeamCreationRestricted isContactCreationRestricted badges }"

        /**
         * Must match the name after "query" in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "GetUserByToken"
    }
}
