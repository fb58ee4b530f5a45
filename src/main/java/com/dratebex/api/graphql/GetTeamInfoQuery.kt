/*
 * Describes a GraphQL query for the full details of several teams chosen by ID, with an optional
 * switch for deactivated users. The ids list and the includeDeactivatedUsers flag are the
 * variables, and serializeVariables hands this instance to the variables adapter. The data class
 * derives equality, hashCode and toString from both. The reply is parsed by adapter() into Data,
 * whose TeamInfo entries pair __typename with the fields parsed into TeamFragment. rootField()
 * gives the selection tree for that result.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetTeamInfoQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetTeamInfoQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.TeamFragment
import com.dratebex.api.graphql.selections.GetTeamInfoQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Optional keeps an unset flag (Absent, the default) apart from an explicit value. Because the
 * wrapped type is Boolean?, Optional.Present(null) is a third, distinct case.
 */
data class GetTeamInfoQuery(
        val ids: List<String>,
        val includeDeactivatedUsers: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<GetTeamInfoQuery.Data> {
    companion object {
        const val OPERATION_ID: String = "26ab9f62b686169f11f089ed295725295b1b934f9885c2f2a6fd67263e1a35d3"
        const val OPERATION_NAME: String = "GetTeamInfo"
        /**
         * The document types ids as a required list whose entries may be null, while the Kotlin
         * List<String> never holds nulls. It bundles TeamFragment with every fragment that
         * TeamFragment reaches, for images, members, sport and preferences.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetTeamInfo(\$ids: [String]!, \$includeDeactivatedUsers: Boolean) { teamInfo(ids: \$ids, includeDeactivatedUsers: \$includeDeactivatedUsers) { __typename ...TeamFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeamMemberFragment on TeamMember { id userId firstName lastName aliasFirstName aliasLastName aliases jerseyNumber email phoneNumber phoneNumberCountryCode fullName profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } role isAdmin adminRoles isActive isFriend canChat friendStatus badges }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }  fragment TeamPreferencesFragment on TeamPreferences { anyoneCanChat canChatAdmin onlyAdminCanPost postsRequireApproval }  fragment TeamFragment on Team { id name type about canEdit canPost canTeamChat canAddMedia viewCalendar anyoneCanChat canChatAdmin postsRequireApproval profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } coaches { __typename ...TeamMemberFragment } players { __typename ...TeamMemberFragment } parents { __typename ...TeamMemberFragment } others { __typename ...TeamMemberFragment } members { __typename ...TeamMemberFragment } admins { __typename ...TeamMemberFragment } sport { __typename ...SportFragment } preferences { __typename ...TeamPreferencesFragment } isAdmin isPhotographer adminRoles teamHasOwner teamUpdatedAt isArchived calendarColor uniqueMembersCount featureAllowed activeFeatures isLargeTeam memberUniqueCount }"
    }

    data class TeamInfo(
        val __typename: String,
        val teamFragment: TeamFragment,
    )

    /**
     * Both the list and its entries are nullable, so callers must handle a null list and null
     * entries rather than assume one TeamInfo for each requested ID.
     */
    data class Data(
        val teamInfo: List<TeamInfo?>?,
    ) : com.apollographql.apollo3.api.Query.Data

    override fun document() = OPERATION_DOCUMENT

    override fun name() = OPERATION_NAME

    override fun id() = OPERATION_ID

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = GetTeamInfoQuery_VariablesAdapter.toJson(writer,
            customScalarAdapters, this)

    override fun adapter(): Adapter<Data> = GetTeamInfoQuery_ResponseAdapter.Data.obj(false)

    /**
     * Builds the same "data" root on the Query type as the other queries, differing only in the
     * selection tree it attaches.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
            .selections(GetTeamInfoQuerySelections.__root)
            .build()
}
