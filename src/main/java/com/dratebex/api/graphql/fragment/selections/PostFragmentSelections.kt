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
import com.apollographql.apollo3.api.CompiledField as r_2
import com.apollographql.apollo3.api.CompiledFragment as s_2
import com.apollographql.apollo3.api.CompiledSelection as x_2
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Post draws on ten other selections objects, from Team to CommunityPostInfo. Each of them
 * initializes when its list here is built, before __root exists.
 */
object PostFragmentSelections {
  /**
   * Every nested list has one shape: the __typename entry first, then an entry naming the type
   * twice and filled from that type's __root. Keep both names equal to the schema type of the
   * field that uses the list.
   */
  private val __team: List<x_2> =
      listOf(
          r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
          s_2.Builder("Team",
              listOf("Team")).apply { selections(TeamFragmentSelections.__root) }.build()
          )

  private val __createdBy: List<x_2> =
      listOf(
          r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
          s_2.Builder("Poster",
              listOf("Poster")).apply { selections(PosterFragmentSelections.__root) }.build()
          )

  private val __uploads: List<x_2> =
      listOf(
          r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
          s_2.Builder("Upload",
              listOf("Upload")).apply { selections(UploadFragmentSelections.__root) }.build()
          )

  private val __comments: List<x_2> =
      listOf(
          r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
          s_2.Builder("Comment",
              listOf("Comment")).apply { selections(CommentFragmentSelections.__root) }.build()
          )

  private val __viewed: List<x_2> =
      listOf(
          r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
          s_2.Builder("TeamMember",
              listOf("TeamMember")).apply { selections(TeamMemberFragmentSelections.__root) }.build()
          )

  /**
   * Poll nests PollChoice and, through it, Poster. Poster's fields therefore appear both here and
   * under createdBy, and any change to Poster shows up in both places.
   */
  private val __poll: List<x_2> =
      listOf(
          r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
          s_2.Builder("Poll",
              listOf("Poll")).apply { selections(PollFragmentSelections.__root) }.build()
          )

  private val __playlists: List<x_2> =
      listOf(
          r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
          s_2.Builder("VideoPlaylistSummary",
              listOf("VideoPlaylistSummary")).apply { selections(VideoPlaylistSummaryFragmentSelections.__root) }.build()
          )

  private val __sponsoredPostInfo: List<x_2> =
      listOf(
          r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
          s_2.Builder("SponsoredPostInfo",
              listOf("SponsoredPostInfo")).apply { selections(SponsoredPostInfoFragmentSelections.__root) }.build()
          )

  private val __community: List<x_2> =
      listOf(
          r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
          s_2.Builder("Community",
              listOf("Community")).apply { selections(CommunityFragmentSelections.__root) }.build()
          )

  private val __communityPostInfo: List<x_2> =
      listOf(
          r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
          s_2.Builder("CommunityPostInfo",
              listOf("CommunityPostInfo")).apply { selections(CommunityPostInfoFragmentSelections.__root) }.build()
          )

  /**
   * Every private list above must stay declared before this one. Kotlin runs object initializers
   * top to bottom, so a list declared below would still be null when read here.
   */
  val __root: List<x_2> =
      listOf(
          r_2.Builder("id", GraphQLString.type).build(),
          r_2.Builder("message", GraphQLString.type).build(),
          r_2.Builder("createdAt", GraphQLString.type).build(),
          r_2.Builder("allowAutoplay", GraphQLBoolean.type).build(),
          r_2.Builder("allowComments", GraphQLBoolean.type).build(),
          r_2.Builder("canPost", GraphQLBoolean.type).build(),
          r_2.Builder("canEdit", GraphQLBoolean.type).build(),
          r_2.Builder("canDelete", GraphQLBoolean.type).build(),
          r_2.Builder("isEdited", GraphQLBoolean.type).build(),
          r_2.Builder("isLiked", GraphQLBoolean.type).build(),
          r_2.Builder("isOwner", GraphQLBoolean.type).build(),
          r_2.Builder("isPending", GraphQLBoolean.type).build(),
          r_2.Builder("isAnnouncement", GraphQLBoolean.type).build(),
          r_2.Builder("multiPostId", GraphQLString.type).build(),
          r_2.Builder("numberComments", GraphQLInt.type).build(),
          r_2.Builder("numberLikes", GraphQLInt.type).build(),
          r_2.Builder("team", Team.type).apply { selections(__team) }.build(),
          r_2.Builder("createdBy", Poster.type).apply { selections(__createdBy) }.build(),
          r_2.Builder("uploads",
              Upload.type.list()).apply { selections(__uploads) }.build(),
          r_2.Builder("comments",
              Comment.type.list()).apply { selections(__comments) }.build(),
          r_2.Builder("postViewed", GraphQLBoolean.type).build(),
          r_2.Builder("viewed",
              TeamMember.type.list()).apply { selections(__viewed) }.build(),
          r_2.Builder("viewCount", GraphQLInt.type).build(),
          r_2.Builder("poll", Poll.type).apply { selections(__poll) }.build(),
          r_2.Builder("isPinned", GraphQLBoolean.type).build(),
          r_2.Builder("canPin", GraphQLBoolean.type).build(),
          r_2.Builder("reportedAt", GraphQLString.type).build(),
          r_2.Builder("reportedById", GraphQLString.type).build(),
          r_2.Builder("reportedByFullName", GraphQLString.type).build(),
          r_2.Builder("reportedReason", GraphQLString.type).build(),
          r_2.Builder("color", GraphQLString.type).build(),
          r_2.Builder("playlists",
              VideoPlaylistSummary.type.list()).apply { selections(__playlists) }.build(),
          r_2.Builder("sponsoredPostInfo",
              SponsoredPostInfo.type).apply { selections(__sponsoredPostInfo) }.build(),
          r_2.Builder("community",
              Community.type).apply { selections(__community) }.build(),
          r_2.Builder("communityPostInfo",
              CommunityPostInfo.type).apply { selections(__communityPostInfo) }.build()
          )
}
