/*
 * Builds the Post fragment's selection tree: 25 nullable scalar fields plus 10 object or list
 * fields, each of which delegates to another fragment's __root. Each delegating field is backed by
 * a private list holding a non-null __typename followed by a fragment whose possible types name
 * just one type, so nested fields are read only when the returned type matches. Reading __root
 * initializes every referenced selections object in turn, including PollFragmentSelections, which
 * reaches PollChoiceFragmentSelections and PosterFragmentSelections. The private lists must stay
 * above __root because initializers run in declaration order.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.Comment
import com.dratebex.api.graphql.type.Community
import com.dratebex.api.graphql.type.CommunityPostInfo
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poll
import com.dratebex.api.graphql.type.Poster
import com.dratebex.api.graphql.type.SponsoredPostInfo
import com.dratebex.api.graphql.type.Team
import com.dratebex.api.graphql.type.TeamMember
import com.dratebex.api.graphql.type.Upload
import com.dratebex.api.graphql.type.VideoPlaylistSummary
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object PostFragmentSelections {
  /**
   * Selection for the single team object. It spreads TeamFragmentSelections, so any change to the
   * Team fragment's fields also changes what a post reads.
   */
  private val __team: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("Team",
              listOf("Team")).apply { selections(TeamFragmentSelections.__root) }.build()
          )

  /**
   * The post's author is read with the same Poster fragment that poll votes use, so the author and
   * the voters share one field set.
   */
  private val __createdBy: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("Poster",
              listOf("Poster")).apply { selections(PosterFragmentSelections.__root) }.build()
          )

  /**
   * Applied to each element of uploads. An element whose __typename is not Upload gets only
   * __typename and none of the spread fields.
   */
  private val __uploads: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("Upload",
              listOf("Upload")).apply { selections(UploadFragmentSelections.__root) }.build()
          )

  /**
   * No arguments are attached to the comments field, so the fragment reads whatever list the
   * server returns by default.
   */
  private val __comments: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("Comment",
              listOf("Comment")).apply { selections(CommentFragmentSelections.__root) }.build()
          )

  /**
   * viewed is typed as a list of TeamMember rather than Poster, so its elements take the
   * TeamMember fragment's fields and not the author's.
   */
  private val __viewed: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("TeamMember",
              listOf("TeamMember")).apply { selections(TeamMemberFragmentSelections.__root) }.build()
          )

  /**
   * Selection for the optional poll. This is the path that brings the PollChoice and Poster
   * selections into the post tree.
   */
  private val __poll: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("Poll",
              listOf("Poll")).apply { selections(PollFragmentSelections.__root) }.build()
          )

  /**
   * Per-element selection for playlists. The possible-types list names only VideoPlaylistSummary,
   * so elements of any other concrete type keep just __typename.
   */
  private val __playlists: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("VideoPlaylistSummary",
              listOf("VideoPlaylistSummary")).apply { selections(VideoPlaylistSummaryFragmentSelections.__root) }.build()
          )

  /**
   * Selection for sponsoredPostInfo, which is a single nullable object rather than a list.
   */
  private val __sponsoredPostInfo: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("SponsoredPostInfo",
              listOf("SponsoredPostInfo")).apply { selections(SponsoredPostInfoFragmentSelections.__root) }.build()
          )

  /**
   * community and communityPostInfo are separate objects with separate fragments, so each can be
   * null on its own.
   */
  private val __community: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("Community",
              listOf("Community")).apply { selections(CommunityFragmentSelections.__root) }.build()
          )

  private val __communityPostInfo: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("CommunityPostInfo",
              listOf("CommunityPostInfo")).apply { selections(CommunityPostInfoFragmentSelections.__root) }.build()
          )

  /**
   * uploads, comments, viewed and playlists may be null as a whole or contain null items, since
   * neither level is wrapped in notNull. numberComments, numberLikes and viewCount are GraphQL Int
   * values, which map to Kotlin Int.
   */
  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("id", GraphQLString.type).build(),
          CompiledField.Builder("message", GraphQLString.type).build(),
          CompiledField.Builder("createdAt", GraphQLString.type).build(),
          CompiledField.Builder("allowAutoplay", GraphQLBoolean.type).build(),
          CompiledField.Builder("allowComments", GraphQLBoolean.type).build(),
          CompiledField.Builder("canPost", GraphQLBoolean.type).build(),
          CompiledField.Builder("canEdit", GraphQLBoolean.type).build(),
          CompiledField.Builder("canDelete", GraphQLBoolean.type).build(),
          CompiledField.Builder("isEdited", GraphQLBoolean.type).build(),
          CompiledField.Builder("isLiked", GraphQLBoolean.type).build(),
          CompiledField.Builder("isOwner", GraphQLBoolean.type).build(),
          CompiledField.Builder("isPending", GraphQLBoolean.type).build(),
          CompiledField.Builder("isAnnouncement", GraphQLBoolean.type).build(),
          CompiledField.Builder("multiPostId", GraphQLString.type).build(),
          CompiledField.Builder("numberComments", GraphQLInt.type).build(),
          CompiledField.Builder("numberLikes", GraphQLInt.type).build(),
          CompiledField.Builder("team", Team.type).apply { selections(__team) }.build(),
          CompiledField.Builder("createdBy", Poster.type).apply { selections(__createdBy) }.build(),
          CompiledField.Builder("uploads",
              Upload.type.list()).apply { selections(__uploads) }.build(),
          CompiledField.Builder("comments",
              Comment.type.list()).apply { selections(__comments) }.build(),
          CompiledField.Builder("postViewed", GraphQLBoolean.type).build(),
          CompiledField.Builder("viewed",
              TeamMember.type.list()).apply { selections(__viewed) }.build(),
          CompiledField.Builder("viewCount", GraphQLInt.type).build(),
          CompiledField.Builder("poll", Poll.type).apply { selections(__poll) }.build(),
          CompiledField.Builder("isPinned", GraphQLBoolean.type).build(),
          CompiledField.Builder("canPin", GraphQLBoolean.type).build(),
          CompiledField.Builder("reportedAt", GraphQLString.type).build(),
          CompiledField.Builder("reportedById", GraphQLString.type).build(),
          CompiledField.Builder("reportedByFullName", GraphQLString.type).build(),
          CompiledField.Builder("reportedReason", GraphQLString.type).build(),
          CompiledField.Builder("color", GraphQLString.type).build(),
          CompiledField.Builder("playlists",
              VideoPlaylistSummary.type.list()).apply { selections(__playlists) }.build(),
          CompiledField.Builder("sponsoredPostInfo",
              SponsoredPostInfo.type).apply { selections(__sponsoredPostInfo) }.build(),
          CompiledField.Builder("community",
              Community.type).apply { selections(__community) }.build(),
          CompiledField.Builder("communityPostInfo",
              CommunityPostInfo.type).apply { selections(__communityPostInfo) }.build()
          )
}
