package com.dratebex.api.graphql.fragment.selections

import S6.r_2
import S6.s_2
import S6.t_2
import S6.x_2
import com.dratebex.api.graphql.type.EventDetail
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import common.SelectionHelpers

/**
 * Selection lists for the notification fragment. Every field is named by a plain string, so each
 * name must match the schema exactly; the compiler cannot check it.
 */
object NotificationFragmentSelections {
  /**
   * Nested lists sit above __root because object properties initialize in declaration order. If
   * __root moved above them, it would capture null in place of these lists.
   */
  private val __eventDetail: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          s_2.a_2("EventDetail",
              listOf("EventDetail")).apply { b(EventDetailFragmentSelections.__root) }.a()
          )

  /**
   * This is identical to __teamProfileImage but kept separate, so each image field owns its list
   * and can change on its own.
   */
  private val __sourceProfileImage: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          SelectionHelpers.imageFragment(ImageFragmentSelections, s_2.a_2("Image", listOf("Image")))
          )

  private val __teamProfileImage: List<x_2> =
      listOf(
          r_2.a_2("__typename", t_2.b(GraphQLString.type)).b(),
          SelectionHelpers.imageFragment(ImageFragmentSelections, s_2.a_2("Image", listOf("Image")))
          )

  /**
   * Only eventDetail, sourceProfileImage and teamProfileImage take nested lists. Every other entry
   * is a flat String or Boolean field.
   */
  val __root: List<x_2> =
      listOf(
          r_2.a_2("id", GraphQLString.type).b(),
          r_2.a_2("sourceId", GraphQLString.type).b(),
          r_2.a_2("sourceName", GraphQLString.type).b(),
          r_2.a_2("sourceBadges", t_2.a(GraphQLString.type)).b(),
          r_2.a_2("targetId", GraphQLString.type).b(),
          r_2.a_2("message", GraphQLString.type).b(),
          r_2.a_2("createdAt", GraphQLString.type).b(),
          r_2.a_2("sentAt", GraphQLString.type).b(),
          r_2.a_2("viewedAt", GraphQLString.type).b(),
          r_2.a_2("teamId", GraphQLString.type).b(),
          r_2.a_2("teamName", GraphQLString.type).b(),
          r_2.a_2("teamType", GraphQLString.type).b(),
          r_2.a_2("postId", GraphQLString.type).b(),
          r_2.a_2("postOwnerId", GraphQLString.type).b(),
          r_2.a_2("eventId", GraphQLString.type).b(),
          r_2.a_2("eventAllDay", GraphQLBoolean.type).b(),
          r_2.a_2("eventStart", GraphQLString.type).b(),
          r_2.a_2("eventEnd", GraphQLString.type).b(),
          r_2.a_2("eventTitle", GraphQLString.type).b(),
          r_2.a_2("eventTypeId", GraphQLString.type).b(),
          r_2.a_2("eventDetail", EventDetail.type).apply { c(__eventDetail) }.b(),
          r_2.a_2("type", GraphQLString.type).b(),
          r_2.a_2("sourceProfileImage", Image.type).apply { c(__sourceProfileImage) }.b(),
          r_2.a_2("teamProfileImage", Image.type).apply { c(__teamProfileImage) }.b(),
          r_2.a_2("teamConfirmToken", GraphQLString.type).b(),
          r_2.a_2("notifyToken", GraphQLString.type).b(),
          r_2.a_2("joined", GraphQLBoolean.type).b(),
          r_2.a_2("joinedAt", GraphQLString.type).b(),
          r_2.a_2("friendId", GraphQLString.type).b(),
          r_2.a_2("firstName", GraphQLString.type).b(),
          r_2.a_2("lastName", GraphQLString.type).b(),
          r_2.a_2("status", GraphQLString.type).b(),
          r_2.a_2("friendRequestToken", GraphQLString.type).b(),
          r_2.a_2("albumId", GraphQLString.type).b(),
          r_2.a_2("albumName", GraphQLString.type).b(),
          r_2.a_2("commentId", GraphQLString.type).b(),
          r_2.a_2("complaintId", GraphQLString.type).b(),
          r_2.a_2("deletedAt", GraphQLString.type).b(),
          r_2.a_2("friendRequestStatus", GraphQLString.type).b()
          )
}
