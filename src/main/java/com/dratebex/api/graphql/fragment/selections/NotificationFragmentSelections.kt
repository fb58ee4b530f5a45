/*
 * Builds the runtime selection tree for the Notification fragment: a long flat run of nullable
 * scalar fields plus three object fields whose contents come from other fragments. Each object
 * field points to a private list that asks for a non-null __typename and then a type-conditioned
 * fragment, drawing its fields from EventDetailFragmentSelections or ImageFragmentSelections. The
 * private lists must stay above __root, because object property initializers run in declaration
 * order and __root reads them while it is being built.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.EventDetail
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Image
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object NotificationFragmentSelections {
  /**
   * Nested selection for eventDetail. __typename is requested as non-null so the concrete type can
   * be checked against the possible-types list ["EventDetail"] before the spread fields apply.
   * Reading EventDetailFragmentSelections.__root here initializes that object first.
   */
  private val __eventDetail: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("EventDetail",
              listOf("EventDetail")).apply { selections(EventDetailFragmentSelections.__root) }.build()
          )

  /**
   * Nested selection for sourceProfileImage; it spreads the Image fragment only when the returned
   * __typename is Image.
   */
  private val __sourceProfileImage: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("Image", listOf("Image")).selections(ImageFragmentSelections.__root).build()
          )

  /**
   * Has the same content as __sourceProfileImage but is a separate list, so each image field owns
   * its nested selection and either can change without affecting the other.
   */
  private val __teamProfileImage: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
          CompiledFragment.Builder("Image", listOf("Image")).selections(ImageFragmentSelections.__root).build()
          )

  /**
   * None of these fields calls notNull, so the response may omit any of them or return null.
   * sourceBadges wraps a nullable String in list(), so both the list and its items may be null.
   * Only eventDetail, sourceProfileImage and teamProfileImage carry sub-selections, and any new
   * object field needs its own private list declared above this one.
   */
  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("id", GraphQLString.type).build(),
          CompiledField.Builder("sourceId", GraphQLString.type).build(),
          CompiledField.Builder("sourceName", GraphQLString.type).build(),
          CompiledField.Builder("sourceBadges", GraphQLString.type.list()).build(),
          CompiledField.Builder("targetId", GraphQLString.type).build(),
          CompiledField.Builder("message", GraphQLString.type).build(),
          CompiledField.Builder("createdAt", GraphQLString.type).build(),
          CompiledField.Builder("sentAt", GraphQLString.type).build(),
          CompiledField.Builder("viewedAt", GraphQLString.type).build(),
          CompiledField.Builder("teamId", GraphQLString.type).build(),
          CompiledField.Builder("teamName", GraphQLString.type).build(),
          CompiledField.Builder("teamType", GraphQLString.type).build(),
          CompiledField.Builder("postId", GraphQLString.type).build(),
          CompiledField.Builder("postOwnerId", GraphQLString.type).build(),
          CompiledField.Builder("eventId", GraphQLString.type).build(),
          CompiledField.Builder("eventAllDay", GraphQLBoolean.type).build(),
          CompiledField.Builder("eventStart", GraphQLString.type).build(),
          CompiledField.Builder("eventEnd", GraphQLString.type).build(),
          CompiledField.Builder("eventTitle", GraphQLString.type).build(),
          CompiledField.Builder("eventTypeId", GraphQLString.type).build(),
          CompiledField.Builder("eventDetail", EventDetail.type).apply { selections(__eventDetail) }.build(),
          CompiledField.Builder("type", GraphQLString.type).build(),
          CompiledField.Builder("sourceProfileImage", Image.type).apply { selections(__sourceProfileImage) }.build(),
          CompiledField.Builder("teamProfileImage", Image.type).apply { selections(__teamProfileImage) }.build(),
          CompiledField.Builder("teamConfirmToken", GraphQLString.type).build(),
          CompiledField.Builder("notifyToken", GraphQLString.type).build(),
          CompiledField.Builder("joined", GraphQLBoolean.type).build(),
          CompiledField.Builder("joinedAt", GraphQLString.type).build(),
          CompiledField.Builder("friendId", GraphQLString.type).build(),
          CompiledField.Builder("firstName", GraphQLString.type).build(),
          CompiledField.Builder("lastName", GraphQLString.type).build(),
          CompiledField.Builder("status", GraphQLString.type).build(),
          CompiledField.Builder("friendRequestToken", GraphQLString.type).build(),
          CompiledField.Builder("albumId", GraphQLString.type).build(),
          CompiledField.Builder("albumName", GraphQLString.type).build(),
          CompiledField.Builder("commentId", GraphQLString.type).build(),
          CompiledField.Builder("complaintId", GraphQLString.type).build(),
          CompiledField.Builder("deletedAt", GraphQLString.type).build(),
          CompiledField.Builder("friendRequestStatus", GraphQLString.type).build()
          )
}
