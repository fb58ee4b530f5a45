/*
 * Describes a paged GraphQL query for one team's files, each with its transcoded images and their
 * upload chunks. The three constructor properties are the operation's variables, and
 * serializeVariables hands this instance to the variables adapter. As data class properties they
 * also decide equality, so requests for different teams or pages are distinct. The reply is parsed
 * by adapter() into Data, where each TeamFile pairs __typename with the fields parsed into
 * FileFragment.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetTeamFilesQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetTeamFilesQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.FileFragment
import com.dratebex.api.graphql.selections.GetTeamFilesQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * perPage and page are sent as given, and nothing here checks their range.
 */
data class GetTeamFilesQuery(
        val teamId: String,
        val perPage: Int,
        val page: Int
) : com.apollographql.apollo3.api.Query<GetTeamFilesQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "bc58827a661b442efd5db122bef4904b3fafd41b850d93e87fddbee40e848b88"
        const val OPERATION_NAME: String = "GetTeamFiles"
        /**
         * All three variables are declared non-null in the document, matching the non-null Kotlin
         * properties. FileFragment is sent together with ImageFragment and UploadChunkFragment,
         * which it reaches through transcodes and chunkUploads.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetTeamFiles(\$teamId: String!, \$perPage: Int!, \$page: Int!) { teamFiles(teamId: \$teamId, perPage: \$perPage, page: \$page) { __typename ...FileFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment FileFragment on File { id fileId createdById createdAt isTeamMedia contentType fileName viewUrl transcodes { __typename ...ImageFragment } deletedAt notes }"
    }

    data class TeamFile(
        val __typename: String,
        val fileFragment: FileFragment,
    )

    data class Data(
        val teamFiles: List<TeamFile?>?,
    ) : com.apollographql.apollo3.api.Query.Data

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun id() = OPERATION_ID

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GetTeamFilesQuery_VariablesAdapter.toJson(writer,
            customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = GetTeamFilesQuery_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
            .selections(GetTeamFilesQuerySelections.__root)
            .build()

    /**
     * For teamId "t1", perPage 20 and page 2 this yields GetTeamFilesQuery(teamId=t1, perPage=20,
     * page=2).
     */
    override fun toString(): String = "GetTeamFilesQuery(" + "teamId=" + teamId + ", perPage=" + perPage + ", page=" + page + ')'
}
