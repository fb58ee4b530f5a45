/*
 * Describes the PostSearch GraphQL query: a required search string, optional paging values and an
 * optional starting post id go out, and a list of posts comes back, each parsed into the shared
 * PostFragment. Apollo takes id, document and name for the request and calls serializeVariables to
 * write the four variables. It then uses adapter() to turn the JSON into Data and its list of
 * PostSearch entries, while rootField() hands out the compiled selection tree for the same shape.
 * OPERATION_DOCUMENT carries the query together with every fragment it spreads, so the full
 * request text travels as one string.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.PostSearchQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.PostSearchQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.PostFragment
import com.dratebex.api.graphql.selections.PostSearchQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * searchString is the only required variable (String! in the document). perPage, page and
 * startPostId default to Optional.Absent, which Apollo keeps distinct from Optional.Present(null),
 * so each can be left unsent or sent as an explicit null. Because this is a data class, two
 * queries with equal variables compare equal and hash alike.
 */
data class PostSearchQuery(
    public val searchString: String,
    public val perPage: Optional<Int?> = Optional.Absent,
    public val page: Optional<Int?> = Optional.Absent,
    public val startPostId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<PostSearchQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    PostSearchQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the generated Data adapter as an object adapter that reads fields in stream
   * order, without buffering the JSON first.
   */
  public override fun adapter(): Adapter<Data> = PostSearchQuery_ResponseAdapter.Data.obj(false)

  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Query.type)
    builder.selections(PostSearchQuerySelections.__root)
    return builder.build()
  }

  /**
   * Both the list and its entries are nullable, so a null result and null items inside it parse
   * without failing, and callers must check both levels.
   */
  public data class Data(
    public val postSearch: List<PostSearch?>?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * Each search hit selects __typename alongside ...PostFragment. The fragment's fields are held
   * in postFragment rather than copied onto this class, so code reads them through
   * hit.postFragment.
   */
  public data class PostSearch(
    public val __typename: String,
    public val postFragment: PostFragment,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "584d537e8e0353f94cad26bc31fa3300c2e1e983be3053212c03cbbed1ff5ee2"

    /**
     * GraphQL requires every spread fragment to be defined in the same document and every defined
     * fragment to be used. PostFragment, the fragments it spreads and the ones those spread in
     * turn (team, poster, uploads, comments, poll, playlists, community and others) must therefore
     * all stay listed here. Removing a needed definition, or adding one that nothing spreads,
     * makes the server reject the request. The \$ escapes keep Kotlin from expanding the variable
     * names as templates.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "query PostSearch(\$searchString: String!, \$perPage: Int, \$page: Int, \$startPostId: String) { postSearch(searchString: \$searchString, perPage: \$perPage, page: \$page, startPostId: \$startPostId) { __typename ...PostFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeamMemberFragment on TeamMember { id userId firstName lastName aliasFirstName aliasLastName aliases jerseyNumber email phoneNumber phoneNumberCountryCode fullName profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } role isAdmin adminRoles isActive isFriend canChat friendStatus badges }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }  fragment TeamPreferencesFragment on TeamPreferences { anyoneCanChat canChatAdmin onlyAdminCanPost postsRequireApproval }  fragment TeamFragment on Team { id name type about canEdit canPost canTeamChat canAddMedia viewCalendar anyoneCanChat canChatAdmin postsRequireApproval profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } coaches { __typename ...TeamMemberFragment } players { __typename ...TeamMemberFragment } parents { __typename ...TeamMemberFragment } others { __typename ...TeamMemberFragment } members { __typename ...TeamMemberFragment } admins { __typename ...TeamMemberFragment } sport { __typename ...SportFragment } preferences { __typename ...TeamPreferencesFragment } isAdmin isPhotographer adminRoles teamHasOwner teamUpdatedAt isArchived calendarColor uniqueMembersCount featureAllowed activeFeatures isLargeTeam memberUniqueCount }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment CommentFragment on Comment { id message createdAt isOwner moreComments createdBy { __typename ...PosterFragment } }  fragment PollChoiceFragment on PollChoice { id desc voteCount currentUserVote votes { __typename ...PosterFragment } }  fragment PollFragment on Poll { question choices { __typename ...PollChoiceFragment } expDate }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment SponsoredPostInfoFragment on SponsoredPostInfo { clickThroughUrl clickThroughText origClickThroughUrl openWebLinkForImages headline tagline buttonText aliasUser { __typename ...PosterFragment } canViewStats communityId }  fragment FollowerFragment on Follower { adminRoles firstName lastName fullName userId email phoneNumber isDeleted }  fragment CommunityPreferencesFragment on CommunityPreferences { postsRequireApproval }  fragment CommunityCategoryFragment on CommunityCategory { id type description }  fragment CommunityFragment on Community { about admins { __typename ...FollowerFragment } canEdit canPost canApprovePosts coverImage { __typename ...ImageFragment } followerCount id isAdmin isModerator isApprover isFollowing isFavorite sendNotifications name preferences { __typename ...CommunityPreferencesFragment } profileImage { __typename ...ImageFragment } searchCategories { __typename ...CommunityCategoryFragment } communityUrl }  fragment CommunityPostInfoFragment on CommunityPostInfo { clickThroughUrl clickThroughText headline tagline buttonText openWebLinkForImages }  fragment PostFragment on Post { id message createdAt allowAutoplay allowComments canPost canEdit canDelete isEdited isLiked isOwner isPending isAnnouncement multiPostId numberComments numberLikes team { __typename ...TeamFragment } createdBy { __typename ...PosterFragment } uploads { __typename ...UploadFragment } comments { __typename ...CommentFragment } postViewed viewed { __typename ...TeamMemberFragment } viewCount poll { __typename ...PollFragment } isPinned canPin reportedAt reportedById reportedByFullName reportedReason color playlists { __typename ...VideoPlaylistSummaryFragment } sponsoredPostInfo { __typename ...SponsoredPostInfoFragment } community { __typename ...CommunityFragment } communityPostInfo { __typename ...CommunityPostInfoFragment } }"

    public const val OPERATION_NAME: String = "PostSearch"
  }
}
