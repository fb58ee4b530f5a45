package com.dratebex.api.graphql.fragment.selections

import S6.r_2
import S6.s_2
import S6.t_2
import S6.x_2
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
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          s_2.a_2("Team",
              listOf("Team")).apply { b(TeamFragmentSelections.__root) }.a()
          )

  private val __createdBy: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          s_2.a_2("Poster",
              listOf("Poster")).apply { b(PosterFragmentSelections.__root) }.a()
          )

  private val __uploads: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          s_2.a_2("Upload",
              listOf("Upload")).apply { b(UploadFragmentSelections.__root) }.a()
          )

  private val __comments: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          s_2.a_2("Comment",
              listOf("Comment")).apply { b(CommentFragmentSelections.__root) }.a()
          )

  private val __viewed: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          s_2.a_2("TeamMember",
              listOf("TeamMember")).apply { b(TeamMemberFragmentSelections.__root) }.a()
          )

  /**
   * Poll nests PollChoice and, through it, Poster. Poster's fields therefore appear both here and
   * under createdBy, and any change to Poster shows up in both places.
   */
  private val __poll: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          s_2.a_2("Poll",
              listOf("Poll")).apply { b(PollFragmentSelections.__root) }.a()
          )

  private val __playlists: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          s_2.a_2("VideoPlaylistSummary",
              listOf("VideoPlaylistSummary")).apply { b(VideoPlaylistSummaryFragmentSelections.__root) }.a()
          )

  private val __sponsoredPostInfo: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          s_2.a_2("SponsoredPostInfo",
              listOf("SponsoredPostInfo")).apply { b(SponsoredPostInfoFragmentSelections.__root) }.a()
          )

  private val __community: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          s_2.a_2("Community",
              listOf("Community")).apply { b(CommunityFragmentSelections.__root) }.a()
          )

  private val __communityPostInfo: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          s_2.a_2("CommunityPostInfo",
              listOf("CommunityPostInfo")).apply { b(CommunityPostInfoFragmentSelections.__root) }.a()
          )

  /**
   * Every private list above must stay declared before this one. Kotlin runs object initializers
   * top to bottom, so a list declared below would still be null when read here.
   */
  val __root: List<x_2> =
      listOf(
          r_2.a_2("id", GraphQLString.type).b(),
          r_2.a_2("message", GraphQLString.type).b(),
          r_2.a_2("createdAt", GraphQLString.type).b(),
          r_2.a_2("allowAutoplay", GraphQLBoolean.type).b(),
          r_2.a_2("allowComments", GraphQLBoolean.type).b(),
          r_2.a_2("canPost", GraphQLBoolean.type).b(),
          r_2.a_2("canEdit", GraphQLBoolean.type).b(),
          r_2.a_2("canDelete", GraphQLBoolean.type).b(),
          r_2.a_2("isEdited", GraphQLBoolean.type).b(),
          r_2.a_2("isLiked", GraphQLBoolean.type).b(),
          r_2.a_2("isOwner", GraphQLBoolean.type).b(),
          r_2.a_2("isPending", GraphQLBoolean.type).b(),
          r_2.a_2("isAnnouncement", GraphQLBoolean.type).b(),
          r_2.a_2("multiPostId", GraphQLString.type).b(),
          r_2.a_2("numberComments", GraphQLInt.type).b(),
          r_2.a_2("numberLikes", GraphQLInt.type).b(),
          r_2.a_2("team", Team.type).apply { c(__team) }.b(),
          r_2.a_2("createdBy", Poster.type).apply { c(__createdBy) }.b(),
          r_2.a_2("uploads",
              t_2.a(Upload.type)).apply { c(__uploads) }.b(),
          r_2.a_2("comments",
              t_2.a(Comment.type)).apply { c(__comments) }.b(),
          r_2.a_2("postViewed", GraphQLBoolean.type).b(),
          r_2.a_2("viewed",
              t_2.a(TeamMember.type)).apply { c(__viewed) }.b(),
          r_2.a_2("viewCount", GraphQLInt.type).b(),
          r_2.a_2("poll", Poll.type).apply { c(__poll) }.b(),
          r_2.a_2("isPinned", GraphQLBoolean.type).b(),
          r_2.a_2("canPin", GraphQLBoolean.type).b(),
          r_2.a_2("reportedAt", GraphQLString.type).b(),
          r_2.a_2("reportedById", GraphQLString.type).b(),
          r_2.a_2("reportedByFullName", GraphQLString.type).b(),
          r_2.a_2("reportedReason", GraphQLString.type).b(),
          r_2.a_2("color", GraphQLString.type).b(),
          r_2.a_2("playlists",
              t_2.a(VideoPlaylistSummary.type)).apply { c(__playlists) }.b(),
          r_2.a_2("sponsoredPostInfo",
              SponsoredPostInfo.type).apply { c(__sponsoredPostInfo) }.b(),
          r_2.a_2("community",
              Community.type).apply { c(__community) }.b(),
          r_2.a_2("communityPostInfo",
              CommunityPostInfo.type).apply { c(__communityPostInfo) }.b()
          )
}
