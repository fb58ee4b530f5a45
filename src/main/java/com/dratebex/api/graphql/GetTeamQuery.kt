/*
 * Describes the GetTeam GraphQL operation for the Apollo Kotlin runtime. The constructor holds the
 * query variables, and the companion supplies the operation id, document text and name. The
 * overrides hand these values, plus a response adapter and a variables adapter, to Apollo. The
 * runtime writes the variables through serializeVariables, sends the document, and parses the
 * reply with adapter() into Data, whose nullable team wraps the TeamFragment fields.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetTeamQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetTeamQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.TeamFragment
import com.dratebex.api.graphql.selections.GetTeamQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * id maps to the required $id: String! variable. The two flags map to nullable Boolean variables,
 * so Absent leaves them unset, while Present(true) or Present(null) passes a value. For example,
 * GetTeamQuery("42", includeDeactivatedUsers = Optional.Present(true)) sets id and one flag and
 * leaves includeLargeTeamMembers unset.
 */
data class GetTeamQuery(
    val id: String,
    val includeDeactivatedUsers: Optional<Boolean?> = Optional.Absent,
    val includeLargeTeamMembers: Optional<Boolean?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<GetTeamQuery.Data> {
    /**
     * team is nullable in the result, so callers must handle a reply that carries no team.
     */
    data class Data(
        val team: Team?
    ) : com.apollographql.apollo3.api.Query.Data

    /**
     * Holds __typename next to the fragment because the document selects __typename before every
     * fragment spread. The team's own fields are read through teamFragment.
     */
    data class Team(
        val __typename: String,
        val teamFragment: TeamFragment
    )

    companion object {
        const val OPERATION_ID: String = "fab3f2da3ecb1f07280875c2115555623f8022048c9d31b7c0c81d8e48dd2f1a"

        /**
         * The text carries every fragment that TeamFragment reaches (image, upload chunk, team
         * member, sport, sport type and preferences), so the document is complete on its own. The
         * getter builds the same string on each access.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetTeam(\$id: String!, \$includeDeactivatedUsers: Boolean, \$includeLargeTeamMembers: Boolean) { team(id: \$id, includeDeactivatedUsers: \$includeDeactivatedUsers, includeLargeTeamMembers: \$includeLargeTeamMembers) { __typename ...TeamFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeamMemberFragment on TeamMember { id userId firstName lastName aliasFirstName aliasLastName aliases jerseyNumber email phoneNumber phoneNumberCountryCode fullName profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } role isAdmin adminRoles isActive isFriend canChat friendStatus badges }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }  fragment TeamPreferencesFragment on TeamPreferences { anyoneCanChat canChatAdmin onlyAdminCanPost postsRequireApproval }  fragment TeamFragment on Team { id name type about canEdit canPost canTeamChat canAddMedia viewCalendar anyoneCanChat canChatAdmin postsRequireApproval profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } coaches { __typename ...TeamMemberFragment } players { __typename ...TeamMemberFragment } parents { __typename ...TeamMemberFragment } others { __typename ...TeamMemberFragment } members { __typename ...TeamMemberFragment } admins { __typename ...TeamMemberFragment } sport { __typename ...SportFragment } preferences { __typename ...TeamPreferencesFragment } isAdmin isPhotographer adminRoles teamHasOwner teamUpdatedAt isArchived calendarColor uniqueMembersCount featureAllowed activeFeatures isLargeTeam memberUniqueCount }"

        const val OPERATION_NAME: String = "GetTeam"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * Parses the response JSON into Data through the generated response adapter.
     */
    override fun adapter(): Adapter<Data> = GetTeamQuery_ResponseAdapter.Data.obj(false)

    /**
     * Roots the field tree at data of type Query with the generated selections, mirroring the
     * document so Apollo can walk the response, for instance when normalizing it into a cache.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type)
        .selections(GetTeamQuerySelections.__root)
        .build()

    /**
     * Passes this whole instance to the variables adapter, which writes id and the two flag
     * variables into the request JSON.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
        GetTeamQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
}
