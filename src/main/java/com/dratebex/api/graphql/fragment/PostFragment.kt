/*
 * Holds one post's data as an immutable value: scalar fields sit directly on the post, while
 * related objects are wrapped in nested classes that each pair a GraphQL __typename with another
 * fragment type.
 */
package com.dratebex.api.graphql.fragment

/**
 * Every property is nullable, and list properties may also hold null elements, so readers must
 * check both levels; as a data class it gets value-based equals, hashCode and copy.
 */
data class PostFragment(
  val id: String?,
  val message: String?,
  val createdAt: String?,
  val allowAutoplay: Boolean?,
  val allowComments: Boolean?,
  val canPost: Boolean?,
  val canEdit: Boolean?,
  val canDelete: Boolean?,
  val isEdited: Boolean?,
  val isLiked: Boolean?,
  val isOwner: Boolean?,
  val isPending: Boolean?,
  val isAnnouncement: Boolean?,
  val multiPostId: String?,
  val numberComments: Int?,
  val numberLikes: Int?,
  val team: Team?,
  val createdBy: CreatedBy?,
  val uploads: List<Upload?>?,
  val comments: List<Comment?>?,
  val postViewed: Boolean?,
  val viewed: List<Viewed?>?,
  val viewCount: Int?,
  val poll: Poll?,
  val isPinned: Boolean?,
  val canPin: Boolean?,
  val reportedAt: String?,
  val reportedById: String?,
  val reportedByFullName: String?,
  val reportedReason: String?,
  val color: String?,
  val playlists: List<Playlist?>?,
  val sponsoredPostInfo: SponsoredPostInfo?,
  val community: Community?,
  val communityPostInfo: CommunityPostInfo?
) {
  /**
   * Unlike the post's own fields, each wrapper's two properties are non-null, so a present wrapper
   * carries both its typename and its fragment.
   */
  data class Team(
    val __typename: String,
    val teamFragment: TeamFragment
  )

  data class CreatedBy(
    val __typename: String,
    val posterFragment: PosterFragment
  )

  data class Upload(
    val __typename: String,
    val uploadFragment: UploadFragment
  )

  data class Comment(
    val __typename: String,
    val commentFragment: CommentFragment
  )

  /**
   * Viewed entries reuse the team member fragment and sit apart from the viewCount integer on the
   * post.
   */
  data class Viewed(
    val __typename: String,
    val teamMemberFragment: TeamMemberFragment
  )

  data class Poll(
    val __typename: String,
    val pollFragment: PollFragment
  )

  data class Playlist(
    val __typename: String,
    val videoPlaylistSummaryFragment: VideoPlaylistSummaryFragment
  )

  data class SponsoredPostInfo(
    val __typename: String,
    val sponsoredPostInfoFragment: SponsoredPostInfoFragment
  )

  data class Community(
    val __typename: String,
    val communityFragment: CommunityFragment
  )

  data class CommunityPostInfo(
    val __typename: String,
    val communityPostInfoFragment: CommunityPostInfoFragment
  )
}
