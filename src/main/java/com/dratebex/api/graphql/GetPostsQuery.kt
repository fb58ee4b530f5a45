/*
 * Defines the GetPosts query, which fetches one page of posts and exposes it through Apollo's
 * Query interface. The constructor holds the query variables. serializeVariables hands them to
 * GetPostsQuery_VariablesAdapter to be written as JSON. document(), id() and name() return the
 * constants in the companion object. adapter() returns the parser that turns the response into
 * Data, a nullable list of Post wrappers that each carry a PostFragment. rootField() gives Apollo
 * the selection tree under "data", and it has to describe the same fields that the document
 * requests.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetPostsQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetPostsQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.PostFragment
import com.dratebex.api.graphql.selections.GetPostsQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Only perPage and page are required, which matches the Int! types in the document. In Apollo,
 * Optional.Absent marks a variable as not set, while Optional.Present(null) is the way to send an
 * explicit null. Changing a default therefore changes which variables are supplied.
 */
data class GetPostsQuery(
    val userId: Optional<String?> = Optional.Absent,
    val teamId: Optional<String?> = Optional.Absent,
    val perPage: Int,
    val page: Int,
    val direction: Optional<String?> = Optional.Absent,
    val startPostId: Optional<String?> = Optional.Absent,
    val includeTeams: Optional<Boolean?> = Optional.Absent,
    val includeFriends: Optional<Boolean?> = Optional.Absent,
    val multiPostId: Optional<String?> = Optional.Absent
) : com.apollographql.apollo3.api.Query<GetPostsQuery.Data> {
    companion object {
        /**
         * Fixed identifier returned by id(). Apollo can send it instead of the full text when
         * persisted queries are used, so it has to keep matching OPERATION_DOCUMENT.
         */
        const val OPERATION_ID: String =
            "0fb6c4e2e5779bde6a3260e66f1e5bd84063ad83606f49eab7c5d39cb796afdc"

        /**
         * The query text followed by every fragment that PostFragment pulls in, directly or
         * through nested spreads. For example, PostFragment uses TeamFragment, TeamFragment uses
         * TeamMemberFragment, and TeamMemberFragment uses ImageFragment. A spread without its
         * fragment definition makes the document invalid. Fields added here also need matching
         * entries in the selections, the response adapter and the PostFragment class.
         */
        val OPERATION_DOCUMENT: String =
            "query GetPosts(\$userId: String, \$teamId: String, \$perPage: Int!, \$page: Int!, \$direction: String, \$startPostId: String, \$includeTeams: Boolean, \$includeFriends: Boolean, \$multiPostId: String) { posts(userId: \$userId, teamId: \$teamId, perPage: \$perPage, page: \$page, direction: \$direction, startPostId: \$startPostId, includeTeams: \$includeTeams, includeFriends: \$includeFriends, multiPostId: \$multiPostId) { __typename ...PostFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeamMemberFragment on TeamMember { id userId firstName lastName aliasFirstName aliasLastName aliases jerseyNumber email phoneNumber phoneNumberCountryCode fullName profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } role isAdmin adminRoles isActive isFriend canChat friendStatus badges }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }  fragment TeamPreferencesFragment on TeamPreferences { anyoneCanChat canChatAdmin onlyAdminCanPost postsRequireApproval }  fragment TeamFragment on Team { id name type about canEdit canPost canTeamChat canAddMedia viewCalendar anyoneCanChat canChatAdmin postsRequireApproval profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } coaches { __typename ...TeamMemberFragment } players { __typename ...TeamMemberFragment } parents { __typename ...TeamMemberFragment } others { __typename ...TeamMemberFragment } members { __typename ...TeamMemberFragment } admins { __typename ...TeamMemberFragment } sport { __typename ...SportFragment } preferences { __typename ...TeamPreferencesFragment } isAdmin isPhotographer adminRoles teamHasOwner teamUpdatedAt isArchived calendarColor uniqueMembersCount featureAllowed activeFeatures isLargeTeam memberUniqueCount }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment CommentFragment on Comment { id message createdAt isOwner moreComments createdBy { __typename ...PosterFragment } }  fragment PollChoiceFragment on PollChoice { id desc voteCount currentUserVote votes { __typename ...PosterFragment } }  fragment PollFragment on Poll { question choices { __typename ...PollChoiceFragment } expDate }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment SponsoredPostInfoFragment on SponsoredPostInfo { clickThroughUrl clickThroughText origClickThroughUrl openWebLinkForImages headline tagline buttonText aliasUser { __typename ...PosterFragment } canViewStats communityId }  fragment FollowerFragment on Follower { adminRoles firstName lastName fullName userId email phoneNumber isDeleted }  fragment CommunityPreferencesFragment on CommunityPreferences { postsRequireApproval }  fragment CommunityCategoryFragment on CommunityCategory { id type description }  fragment CommunityFragment on Community { about admins { __typename ...FollowerFragment } canEdit canPost canApprovePosts coverImage { __typename ...ImageFragment } followerCount id isAdmin isModerator isApprover isFollowing isFavorite sendNotifications name preferences { __typename ...CommunityPreferencesFragment } profileImage { __typename ...ImageFragment } searchCategories { __typename ...CommunityCategoryFragment } communityUrl }  fragment CommunityPostInfoFragment on CommunityPostInfo { clickThroughUrl clickThroughText headline tagline buttonText openWebLinkForImages }  fragment PostFragment on Post { id message createdAt allowAutoplay allowComments canPost canEdit canDelete isEdited isLiked isOwner isPending isAnnouncement multiPostId numberComments numberLikes team { __typename ...TeamFragment } createdBy { __typename ...PosterFragment } uploads { __typename ...UploadFragment } comments { __typename ...CommentFragment } postViewed viewed { __typename ...TeamMemberFragment } viewCount poll { __typename ...PollFragment } isPinned canPin reportedAt reportedById reportedByFullName reportedReason color playlists { __typename ...VideoPlaylistSummaryFragment } sponsoredPostInfo { __typename ...SponsoredPostInfoFragment } community { __typename ...CommunityFragment } communityPostInfo { __typename ...CommunityPostInfoFragment } }"

        /**
         * Must match the operation name "GetPosts" that appears in OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "GetPosts"
    }

    /**
     * Wraps the generated Data adapter as an object adapter and passes false for Apollo's buffered
     * flag.
     */
    override fun adapter(): Adapter<Data> = GetPostsQuery_ResponseAdapter.Data.obj(false)

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Builds a field named "data" of type Query. It carries the root selections from
     * GetPostsQuerySelections, which Apollo uses to walk the response fields, for example when
     * storing them in its cache.
     */
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", Query.type)
        builder.selections(GetPostsQuerySelections.__root)
        return builder.build()
    }

    /**
     * Passes this query object to the variables adapter, which writes the constructor properties
     * as the JSON variables object. The custom scalar adapters are forwarded even though every
     * variable here is a built-in scalar.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetPostsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Both the list and its items are nullable because the document declares posts without
     * non-null markers. Callers must tell a null list apart from an empty one and skip null
     * entries.
     */
    data class Data(
        val posts: List<Post?>?
    ) : com.apollographql.apollo3.api.Query.Data

    /**
     * __typename is requested next to the PostFragment spread. Each wrapper therefore keeps the
     * concrete type name alongside the fragment data that was parsed from the same JSON object.
     */
    data class Post(
        val __typename: String,
        val postFragment: PostFragment
    )
}
