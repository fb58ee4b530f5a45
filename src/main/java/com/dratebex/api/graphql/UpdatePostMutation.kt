/*
 * Sends a post's new message, its id and an optional color to the server's postUpdate mutation,
 * and reads back the updated post through PostFragment. The constructor values become the request
 * variables through serializeVariables. OPERATION_DOCUMENT supplies the query text, and id and
 * name identify it to Apollo. On the way back, adapter turns the response JSON into Data.
 * rootField describes the same selection tree as a compiled field, so cache and response handling
 * share one shape.
 */
package com.dratebex.api.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.dratebex.api.graphql.adapter.UpdatePostMutation_ResponseAdapter
import com.dratebex.api.graphql.adapter.UpdatePostMutation_VariablesAdapter
import com.dratebex.api.graphql.fragment.PostFragment
import com.dratebex.api.graphql.selections.UpdatePostMutationSelections
import com.dratebex.api.graphql.type.Mutation

/**
 * color defaults to Optional.Absent, which keeps an unset color apart from Optional.Present(null),
 * an explicit null. Both are allowed because $color is declared as a nullable String in the
 * document, while message and postId are non-null and so must always be given.
 */
public data class UpdatePostMutation(
  public val message: String,
  public val postId: String,
  public val color: Optional<String?> = Optional.Absent,
) : com.apollographql.apollo3.api.Mutation<UpdatePostMutation.Data> {
  /**
   * Builds a fresh field named "data" of the Mutation root type on each call and attaches the
   * generated selection set, which mirrors the postUpdate selection in OPERATION_DOCUMENT.
   */
  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder("data", Mutation.type)
    builder.selections(UpdatePostMutationSelections.__root)
    return builder.build()
  }

  /**
   * The Data adapter is wrapped by obj with buffered set to false, so the response object is read
   * straight from the JSON stream rather than first collected into memory.
   */
  public override fun adapter(): Adapter<UpdatePostMutation.Data> =
      UpdatePostMutation_ResponseAdapter.Data.obj(false)

  /**
   * Delegates to the generated variables adapter, which writes this instance's fields as JSON
   * variables; their names must match $message, $postId and $color in the document or the server
   * will not bind them.
   */
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    UpdatePostMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Returns the fixed constant, so every instance of this operation reports the same id whatever
   * its variable values.
   */
  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  public override fun document(): String = OPERATION_DOCUMENT

  /**
   * postUpdate is nullable, so callers must handle a response where the server returned null for
   * the field.
   */
  public data class Data(
    public val postUpdate: PostUpdate?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * __typename is held because the document selects it next to the fragment spread. postFragment
   * carries the fragment's fields, which are read from that same response object.
   */
  public data class PostUpdate(
    public val __typename: String,
    public val postFragment: PostFragment,
  )

  public companion object {
    /**
     * Returned by id(). It is a constant, not derived from the document at run time, so it is not
     * recomputed when the document text is edited.
     */
    public const val OPERATION_ID: String =
        "1f9710a925f1333ecd0da5b525f44fe74c3c34459221a192b9f19906a920b10a"

    public const val OPERATION_NAME: String = "UpdatePost"

    /**
     * The getter is evaluated on every access, and ${'$'} emits a literal dollar sign that Kotlin
     * would otherwise treat as the start of a template. The text defines every fragment that
     * PostFragment reaches through nested spreads, such as TeamFragment, ImageFragment and
     * UploadChunkFragment, because a GraphQL document must define each fragment it spreads.
     * Removing any of them makes the document invalid.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation UpdatePost(${'$'}message: String!, ${'$'}postId: String!, ${'$'}color: String) { postUpdate(message: ${'$'}message, postId: ${'$'}postId, color: ${'$'}color) { __typename ...PostFragment } }  fragment UploadChunkFragment on UploadChunk { partNumber signedUrl }  fragment ImageFragment on Image { id transcodeType signedUrl viewUrl contentType fileSize width height multiUploadId chunkUploads { __typename ...UploadChunkFragment } durationInMs }  fragment TeamMemberFragment on TeamMember { id userId firstName lastName aliasFirstName aliasLastName aliases jerseyNumber email phoneNumber phoneNumberCountryCode fullName profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } role isAdmin adminRoles isActive isFriend canChat friendStatus badges }  fragment SportTypeFragment on SportType { id name }  fragment SportFragment on Sport { id name types { __typename ...SportTypeFragment } }  fragment TeamPreferencesFragment on TeamPreferences { anyoneCanChat canChatAdmin onlyAdminCanPost postsRequireApproval }  fragment TeamFragment on Team { id name type about canEdit canPost canTeamChat canAddMedia viewCalendar anyoneCanChat canChatAdmin postsRequireApproval profileImage { __typename ...ImageFragment } coverImage { __typename ...ImageFragment } coaches { __typename ...TeamMemberFragment } players { __typename ...TeamMemberFragment } parents { __typename ...TeamMemberFragment } others { __typename ...TeamMemberFragment } members { __typename ...TeamMemberFragment } admins { __typename ...TeamMemberFragment } sport { __typename ...SportFragment } preferences { __typename ...TeamPreferencesFragment } isAdmin isPhotographer adminRoles teamHasOwner teamUpdatedAt isArchived calendarColor uniqueMembersCount featureAllowed activeFeatures isLargeTeam memberUniqueCount }  fragment PosterFragment on Poster { id firstName lastName fullName aliases profileImage { __typename ...ImageFragment } isActive badges }  fragment ZipProgressFragment on ZipProgress { loaded total completed error }  fragment UploadFragment on Upload { clipId contentType createdAt createdById deletedAt durationInMs fileName height id isAnimated isTeamMedia postIds poster { __typename ...ImageFragment } processedAt profileType signedUrl teamId teamName transcodes { __typename ...ImageFragment } videoTeamId viewUrl width zipProgress { __typename ...ZipProgressFragment } }  fragment CommentFragment on Comment { id message createdAt isOwner moreComments createdBy { __typename ...PosterFragment } }  fragment PollChoiceFragment on PollChoice { id desc voteCount currentUserVote votes { __typename ...PosterFragment } }  fragment PollFragment on Poll { question choices { __typename ...PollChoiceFragment } expDate }  fragment VideoPlaylistSummaryFragment on VideoPlaylistSummary { clipIds contentCategory createdAt createdBy { __typename ...PosterFragment } deletedAt duration eventIds id isActive isMutedForViewers tags teamId thumbnailSrc title updatedAt }  fragment SponsoredPostInfoFragment on SponsoredPostInfo { clickThroughUrl clickThroughText origClickThroughUrl openWebLinkForImages headline tagline buttonText aliasUser { __typename ...PosterFragment } canViewStats communityId }  fragment FollowerFragment on Follower { adminRoles firstName lastName fullName userId email phoneNumber isDeleted }  fragment CommunityPreferencesFragment on CommunityPreferences { postsRequireApproval }  fragment CommunityCategoryFragment on CommunityCategory { id type description }  fragment CommunityFragment on Community { about admins { __typename ...FollowerFragment } canEdit canPost canApprovePosts coverImage { __typename ...ImageFragment } followerCount id isAdmin isModerator isApprover isFollowing isFavorite sendNotifications name preferences { __typename ...CommunityPreferencesFragment } profileImage { __typename ...ImageFragment } searchCategories { __typename ...CommunityCategoryFragment } communityUrl }  fragment CommunityPostInfoFragment on CommunityPostInfo { clickThroughUrl clickThroughText headline tagline buttonText openWebLinkForImages }  fragment PostFragment on Post { id message createdAt allowAutoplay allowComments canPost canEdit canDelete isEdited isLiked isOwner isPending isAnnouncement multiPostId numberComments numberLikes team { __typename ...TeamFragment } createdBy { __typename ...PosterFragment } uploads { __typename ...UploadFragment } comments { __typename ...CommentFragment } postViewed viewed { __typename ...TeamMemberFragment } viewCount poll { __typename ...PollFragment } isPinned canPin reportedAt reportedById reportedByFullName reportedReason color playlists { __typename ...VideoPlaylistSummaryFragment } sponsoredPostInfo { __typename ...SponsoredPostInfoFragment } community { __typename ...CommunityFragment } communityPostInfo { __typename ...CommunityPostInfoFragment } }"
  }
}
