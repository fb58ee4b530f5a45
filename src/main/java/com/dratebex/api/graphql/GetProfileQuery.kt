/*
 * Describes the GetProfile GraphQL operation for the Apollo Kotlin runtime. An instance carries
 * the optional id variable. The runtime asks it for the operation id, name and text, for a writer
 * of its variables and for a reader that turns the response into Data. rootField exposes the same
 * selection set as a compiled tree under the Query type. A parsed result is Data holding a
 * nullable Profile, whose fields live in ProfileFragment.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetProfileQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetProfileQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.ProfileFragment
import com.dratebex.api.graphql.selections.GetProfileQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.obj

/**
 * The document declares $id as a nullable String, so the query is valid without an id; Optional.a_2.b
 * is used when none is passed.
 */
data class GetProfileQuery(
    val id: Optional<String?> = Optional.Absent)
    : com.apollographql.apollo3.api.Query<GetProfileQuery.Data> {
    companion object {
        /**
         * Fixed identifier for this operation, returned by id().
         */
        const val OPERATION_ID: String = "ccc0071c59e4e734ffdf0b83e21145261c4f588a088cc631c2d9db8cd7de4679"
        const val OPERATION_NAME: String = "GetProfile"
        /**
         * Built anew on each read. Besides the query, it defines every fragment that
         * ProfileFragment reaches, directly or through nested spreads, because GraphQL rejects a
         * document that spreads an undefined fragment.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetProfile(${'$'}id: String) { profile(id: ${'$'}id) { __typename ...ProfileFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }  fragment FriendFragment on Friend { id firstName lastName fullName isActive isEventMember isBlocked createdBlock profileImage { __typename ...ImageFragment } badges }  fragment PreferenceFragment on Preference { showWelcomeCard newsletterOptIn }  fragment ProfileFragment on Profile { id lastName firstName fullName about canEdit isActive profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } sports { __typename ...SportFragment } isOffline friends { __typename ...FriendFragment } isFriend friendStatus isTeammate preferences { __typename ...PreferenceFragment } isAnnouncer isTeamCreationRestricted isContactCreationRestricted badges }"
    }

    override fun adapter(): Adapter<GetProfileQuery.Data> =
            GetProfileQuery_ResponseAdapter.Data.obj(false)

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters): Unit {
        // Writes the id variable from this instance; when id is Optional.Absent, the variable is
        // left out of the JSON.
        GetProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun rootField(): CompiledField {
        // The root is named "data" and typed as Query, matching the top-level object of the
        // response that the response adapter reads.
        val builder = CompiledField.Builder("data", Query.type)
        builder.selections(GetProfileQuerySelections.__root)
        return builder.build()
    }

    /**
     * profile is null when the server returns null for the profile field.
     */
    data class Data(
        val profile: Profile?): com.apollographql.apollo3.api.Query.Data

    /**
     * __typename is read because the document asks for it beside the fragment spread; the
     * fragment's fields are reached through profileFragment.
     */
    data class Profile(
        val __typename: String,
        val profileFragment: ProfileFragment)
}
