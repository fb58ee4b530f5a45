/*
 * Defines the query that loads a single post by id, with an optional complaint id, and decodes it
 * into a Post carrying the fields of PostFragment. The variables are the data class's own
 * properties: serializeVariables passes the whole instance to the generated variables adapter, and
 * adapter() supplies the response adapter that builds Data. The companion's document text carries
 * PostFragment together with every fragment it reaches, from teams and members to uploads, polls,
 * playlists and communities, so the query stands on its own. Because this is a data class,
 * equality and hashing follow id and complaintId, unlike the class-only equality of a query
 * without variables.
 */
package com.dratebex.api.graphql

import com.dratebex.api.graphql.adapter.GetPostQuery_ResponseAdapter
import com.dratebex.api.graphql.adapter.GetPostQuery_VariablesAdapter
import com.dratebex.api.graphql.fragment.PostFragment
import com.dratebex.api.graphql.selections.GetPostQuerySelections
import com.dratebex.api.graphql.type.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * id feeds the required $id variable, and complaintId feeds the nullable $complaintId. Its
 * default, Optional.Absent, marks the variable as not supplied, which Apollo's Optional type keeps
 * distinct from Optional.Present(null).
 */
data class GetPostQuery(
  public val id: String,
  public val complaintId: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Query<GetPostQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter receives this entire query object, so a new constructor property reaches the
    // request only if the variables adapter writes it.
    GetPostQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj(false) wraps the generated Data adapter as an object adapter that decodes the response's
   * data object into Data.
   */
  public override fun adapter(): Adapter<Data> = GetPostQuery_ResponseAdapter.Data.obj(false)

  /**
   * Builds the root of the compiled selection tree, named data and typed as Query, so Apollo can
   * walk the selected fields next to the response, for example when writing them into a normalized
   * cache.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder("data", Query.type).selections(GetPostQuerySelections.__root).build()

  /**
   * post is nullable, so callers must handle a Data whose post is null.
   */
  public data class Data(
    public val post: Post?,
  ) : com.apollographql.apollo3.api.Query.Data

  /**
   * __typename sits beside the fragment data because the document requests it directly on post,
   * while every other field arrives through postFragment.
   */
  public data class Post(
    public val __typename: String,
    public val postFragment: PostFragment,
  )

  public companion object {
    /**
     * Returned by id(); it is a fixed string paired with OPERATION_DOCUMENT and is never derived
     * at runtime.
     */
    public const val OPERATION_ID: String =
        "c8cb81e8650b884fc9bfb9610cf10f4a3200201060e485a6f4d0dde1200f328d"

    /**
     * The dollar signs are escaped as \$ so that Kotlin keeps $id and $complaintId literal instead
     * of reading them as string templates. Fragment definitions may appear in any order, but each
     * spread that is used, such as ...TeamMemberFragment inside TeamFragment, must have its
     * definition in this text or GraphQL validation rejects the query.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query GetPost(\$id: String!, \$complaintId: String) { post(id: \$id, complaintId: \$complaintId) { __typename ...PostFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeamMemberFragment on TeamMember { id userId firstName lastName aliasFirstName aliasLastName aliases jerseyNumber email phoneNumber phoneNumberCountryCode fullName profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } role isAdmin adminRoles isActive isFriend canChat friendStatus badges }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }  fragment TeamPreferencesFragment on TeamPreferences { anyoneCanChat canChatAdmin onlyAdminCanPost postsRequireApproval }  fragment TeamFragment on Team { id name type about canEdit canPost canTeamChat canAddMedia viewCalendar anyoneCanChat canChatAdmin postsRequireApproval profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } coaches { __typename ...TeamMemberFragment } players { __typename ...TeamMemberFragment } parents { __typename ...TeamMemberFragment } others { __typename ...TeamMemberFragment } members { __typename ...TeamMemberFragment } admins { __typename ...TeamMemberFragment } sport { __typename ...SportFragment } preferences { __typename ...TeamPreferencesFragment } isAdmin isPhotographer adminRoles teamHasOwner teamUpdatedAt isArchived calendarColor uniqueMembersCount featureAllowed activeFeatures isLargeTeam memberUniqueCount }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment CommentFragment on Comment { id message createdAt isOwner moreComments createdBy { __typename ...PosterFragment } }  fragment PollChoiceFragment on PollChoice { id desc voteCount currentUserVote votes { __typename ...PosterFragment } }  fragment PollFragment on Poll { question choices { __typename ...PollChoiceFragment } expDate }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment SponsoredPostInfoFragment on SponsoredPostInfo { clickThroughUrl clickThroughText origClickThroughUrl openWebLinkForImages headline tagline buttonText aliasUser { __typename ...PosterFragment } canViewStats communityId }  fragment FollowerFragment on Follower { adminRoles firstName lastName fullName userId email phoneNumber isDeleted }  fragment CommunityPreferencesFragment on CommunityPreferences { postsRequireApproval }  fragment CommunityCategoryFragment on CommunityCategory { id type description }  fragment CommunityFragment on Community { about admins { __typename ...FollowerFragment } canEdit canPost canApprovePosts coverImage { __typename ...ImageFragment } followerCount id isAdmin isModerator isApprover isFollowing isFavorite sendNotifications name preferences { __typename ...CommunityPreferencesFragment } profileImage { __typename ...ImageFragment } searchCategories { __typename ...CommunityCategoryFragment } communityUrl }  fragment CommunityPostInfoFragment on CommunityPostInfo { clickThroughUrl clickThroughText headline tagline buttonText openWebLinkForImages }  fragment PostFragment on Post { id message createdAt allowAutoplay allowComments canPost canEdit canDelete isEdited isLiked isOwner isPending isAnnouncement multiPostId numberComments numberLikes team { __typename ...TeamFragment } createdBy { __typename ...PosterFragment } uploads { __typename ...UploadFragment } comments { __typename ...CommentFragment } postViewed viewed { __typename ...TeamMemberFragment } viewCount poll { __typename ...PollFragment } isPinned canPin reportedAt reportedById reportedByFullName reportedReason color playlists { __typename ...VideoPlaylistSummaryFragment } sponsoredPostInfo { __typename ...SponsoredPostInfoFragment } community { __typename ...CommunityFragment } communityPostInfo { __typename ...CommunityPostInfoFragment } }"

    /**
     * Returned by name(); it matches the operation name GetPost that opens the document text.
     */
    public const val OPERATION_NAME: String = "GetPost"
  }
}
