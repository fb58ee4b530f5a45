/*
 * Describes the GetTeammates GraphQL operation for Apollo Kotlin. The constructor fields are its
 * four variables, and the companion holds the operation id, document and name. The overrides let
 * the runtime write the variables, send the document and parse the reply into Data. Data is a
 * nullable list of teammates, each wrapping TeammateFragment.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetTeammatesQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetTeammatesQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.TeammateFragment
import com.dratebex.api.graphql.selections.GetTeammatesQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Every variable is optional and nullable in the document, so GetTeammatesQuery() with no
 * arguments is a valid call. For example, GetTeammatesQuery(eventId = Optional.Present("e1")) sets
 * only eventId and leaves the other three Absent.
 */
data class GetTeammatesQuery(
    val skipFriends: Optional<Boolean?> = Optional.Absent,
    val eventId: Optional<String?> = Optional.Absent,
    val includeDeactivatedUsers: Optional<Boolean?> = Optional.Absent,
    val teamType: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<GetTeammatesQuery.Data> {
    /**
     * Both the list and each entry may be null, so callers must handle a missing list and null
     * items separately.
     */
    data class Data(
        val teammates: List<Teammate?>?
    ) : com.apollographql.apollo3.api.Query.Data

    /**
     * __typename is kept because the document selects it before ...TeammateFragment. The
     * teammate's own fields live in teammateFragment.
     */
    data class Teammate(
        val __typename: String,
        val teammateFragment: TeammateFragment
    )

    companion object {
        const val OPERATION_ID: String = "f7f4998f3a58db12c93789a4e084a0d3b77333ad5f48a379e4c8e0e85777e7bc"

        /**
         * Bundles TeammateFragment with ImageFragment and UploadChunkFragment, which it reaches
         * through profileImage, so the document needs no other text.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetTeammates(\$skipFriends: Boolean, \$eventId: String, \$includeDeactivatedUsers: Boolean, \$teamType: String) { teammates(skipFriends: \$skipFriends, eventId: \$eventId, includeDeactivatedUsers: \$includeDeactivatedUsers, teamType: \$teamType) { __typename ...TeammateFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeammateFragment on Teammate { id firstName lastName aliasFirstName aliasLastName aliases jerseyNumber profileImage { __typename ...ImageFragment } userActive friendStatus isEventMember badges }"

        const val OPERATION_NAME: String = "GetTeammates"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = GetTeammatesQuery_ResponseAdapter.Data.obj(false)

    /**
     * Builds the field tree from the Query root using this operation's generated selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
        .selections(GetTeammatesQuerySelections.__root)
        .build()

    /**
     * Writes the four Optional variables from this instance through the generated variables
     * adapter.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        GetTeammatesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
}
