/*
 * Describes the GetTeams GraphQL query for the Apollo client: its five optional filters, its typed
 * result, and the operation text, id and name the client sends. Apollo calls serializeVariables to
 * write the filters through GetTeamsQuery_VariablesAdapter. It calls adapter() to read the
 * response through GetTeamsQuery_ResponseAdapter, whose Team entries carry a full TeamFragment. As
 * a data class, two queries with equal filters are equal.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetTeamsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetTeamsQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.TeamFragment
import com.dratebex.api.graphql.selections.GetTeamsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A filter left as Optional.Absent, the default for each, is not sent at all, while
 * Optional.Present(null) sends an explicit null.
 */
data class GetTeamsQuery(
    val teamType: Optional<String?> = Optional.Absent,
    val includeArchived: Optional<Boolean?> = Optional.Absent,
    val archivedOnly: Optional<Boolean?> = Optional.Absent,
    val includeLargeTeams: Optional<Boolean?> = Optional.Absent,
    val featureId: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<GetTeamsQuery.Data> {
    /**
     * teams is null when the response has no list, and any entry in it may be null.
     */
    data class Data(
        val teams: List<Team?>?
    ) : com.apollographql.apollo3.api.Query.Data

    /**
     * __typename is kept beside the fragment because the response adapter reads it first and
     * requires it.
     */
    data class Team(
        val __typename: String,
        val teamFragment: TeamFragment
    )

    companion object {
        const val OPERATION_ID: String = "13e3296d07513e2689243df131e1df356edbbcedc700c3d19806748c5f26cfa4"

        /**
         * Built by the getter on each read. It holds the query followed by every fragment that
         * TeamFragment needs, down to UploadChunkFragment, because a GraphQL document must define
         * each fragment it spreads.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetTeams(\$teamType: String, \$includeArchived: Boolean, \$archivedOnly: Boolean, \$includeLargeTeams: Boolean, \$featureId: String) { teams(teamType: \$teamType, includeArchived: \$includeArchived, archivedOnly: \$archivedOnly, includeLargeTeams: \$includeLargeTeams, featureId: \$featureId) { __typename ...TeamFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeamMemberFragment on TeamMember { id userId firstName lastName aliasFirstName aliasLastName aliases jerseyNumber email phoneNumber phoneNumberCountryCode fullName profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } role isAdmin adminRoles isActive isFriend canChat friendStatus badges }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }  fragment TeamPreferencesFragment on TeamPreferences { anyoneCanChat canChatAdmin onlyAdminCanPost postsRequireApproval }  fragment TeamFragment on Team { id name type about canEdit canPost canTeamChat canAddMedia viewCalendar anyoneCanChat canChatAdmin postsRequireApproval profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } coaches { __typename ...TeamMemberFragment } players { __typename ...TeamMemberFragment } parents { __typename ...TeamMemberFragment } others { __typename ...TeamMemberFragment } members { __typename ...TeamMemberFragment } admins { __typename ...TeamMemberFragment } sport { __typename ...SportFragment } preferences { __typename ...TeamPreferencesFragment } isAdmin isPhotographer adminRoles teamHasOwner teamUpdatedAt isArchived calendarColor uniqueMembersCount featureAllowed activeFeatures isLargeTeam memberUniqueCount }"

        const val OPERATION_NAME: String = "GetTeams"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Data is read unbuffered because its adapter never rewinds; the Team entries inside it are
     * read buffered.
     */
    override fun adapter(): Adapter<Data> = GetTeamsQuery_ResponseAdapter.Data.obj(false)

    /**
     * Roots the response at the Query type, with the selection set from GetTeamsQuerySelections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
        .selections(GetTeamsQuerySelections.__root)
        .build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        GetTeamsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
}
