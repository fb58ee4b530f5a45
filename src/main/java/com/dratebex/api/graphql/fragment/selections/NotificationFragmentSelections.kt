package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.EventDetail
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledField as r_2
import com.apollographql.apollo3.api.CompiledFragment as s_2
import com.apollographql.apollo3.api.CompiledSelection as x_2
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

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
          r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
          s_2.Builder("EventDetail",
              listOf("EventDetail")).apply { selections(EventDetailFragmentSelections.__root) }.build()
          )

  /**
   * This is identical to __teamProfileImage but kept separate, so each image field owns its list
   * and can change on its own.
   */
  private val __sourceProfileImage: List<x_2> =
      listOf(
          r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
          s_2.Builder("Image", listOf("Image")).selections(ImageFragmentSelections.__root).build()
          )

  private val __teamProfileImage: List<x_2> =
      listOf(
          r_2.Builder("__typename", GraphQLString.type.notNull()).build(),
          s_2.Builder("Image", listOf("Image")).selections(ImageFragmentSelections.__root).build()
          )

  /**
   * Only eventDetail, sourceProfileImage and teamProfileImage take nested lists. Every other entry
   * is a flat String or Boolean field.
   */
  val __root: List<x_2> =
      listOf(
          r_2.Builder("id", GraphQLString.type).build(),
          r_2.Builder("sourceId", GraphQLString.type).build(),
          r_2.Builder("sourceName", GraphQLString.type).build(),
          r_2.Builder("sourceBadges", GraphQLString.type.list()).build(),
          r_2.Builder("targetId", GraphQLString.type).build(),
          r_2.Builder("message", GraphQLString.type).build(),
          r_2.Builder("createdAt", GraphQLString.type).build(),
          r_2.Builder("sentAt", GraphQLString.type).build(),
          r_2.Builder("viewedAt", GraphQLString.type).build(),
          r_2.Builder("teamId", GraphQLString.type).build(),
          r_2.Builder("teamName", GraphQLString.type).build(),
          r_2.Builder("teamType", GraphQLString.type).build(),
          r_2.Builder("postId", GraphQLString.type).build(),
          r_2.Builder("postOwnerId", GraphQLString.type).build(),
          r_2.Builder("eventId", GraphQLString.type).build(),
          r_2.Builder("eventAllDay", GraphQLBoolean.type).build(),
          r_2.Builder("eventStart", GraphQLString.type).build(),
          r_2.Builder("eventEnd", GraphQLString.type).build(),
          r_2.Builder("eventTitle", GraphQLString.type).build(),
          r_2.Builder("eventTypeId", GraphQLString.type).build(),
          r_2.Builder("eventDetail", EventDetail.type).apply { selections(__eventDetail) }.build(),
          r_2.Builder("type", GraphQLString.type).build(),
          r_2.Builder("sourceProfileImage", Image.type).apply { selections(__sourceProfileImage) }.build(),
          r_2.Builder("teamProfileImage", Image.type).apply { selections(__teamProfileImage) }.build(),
          r_2.Builder("teamConfirmToken", GraphQLString.type).build(),
          r_2.Builder("notifyToken", GraphQLString.type).build(),
          r_2.Builder("joined", GraphQLBoolean.type).build(),
          r_2.Builder("joinedAt", GraphQLString.type).build(),
          r_2.Builder("friendId", GraphQLString.type).build(),
          r_2.Builder("firstName", GraphQLString.type).build(),
          r_2.Builder("lastName", GraphQLString.type).build(),
          r_2.Builder("status", GraphQLString.type).build(),
          r_2.Builder("friendRequestToken", GraphQLString.type).build(),
          r_2.Builder("albumId", GraphQLString.type).build(),
          r_2.Builder("albumName", GraphQLString.type).build(),
          r_2.Builder("commentId", GraphQLString.type).build(),
          r_2.Builder("complaintId", GraphQLString.type).build(),
          r_2.Builder("deletedAt", GraphQLString.type).build(),
          r_2.Builder("friendRequestStatus", GraphQLString.type).build()
          )
}
