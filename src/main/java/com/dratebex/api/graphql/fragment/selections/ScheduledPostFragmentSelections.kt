package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.InlineFragment
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poll
import com.dratebex.api.graphql.type.Poster
import com.dratebex.api.graphql.type.ScheduledPostInfo
import com.dratebex.api.graphql.type.Upload

/**
 * The nested lists sit above __root because __root reads them during initialization, which runs in
 * declaration order.
 */
object ScheduledPostFragmentSelections {
  private val posts = listOf<Selection>(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder(
      "ScheduledPostInfo",
      listOf(
        "ScheduledPostInfo"
      )
    )
    .selections(ScheduledPostInfoFragmentSelections.__root)
    .build()
  )

  private val uploads = listOf<Selection>(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder(
      "Upload",
      listOf(
        "Upload"
      )
    )
    .selections(UploadFragmentSelections.__root)
    .build()
  )

  /**
   * createdBy is typed Poster here, unlike ScheduledMessage which uses User, so it takes the
   * Poster fragment.
   */
  private val createdBy = listOf<Selection>(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder(
      "Poster",
      listOf(
        "Poster"
      )
    )
    .selections(PosterFragmentSelections.__root)
    .build()
  )

  private val poll = listOf<Selection>(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder(
      "Poll",
      listOf(
        "Poll"
      )
    )
    .selections(PollFragmentSelections.__root)
    .build()
  )

  /**
   * This root selects no id field, so scheduleId and multiPostId are the only identifiers. posts
   * is a list of ScheduledPostInfo, each with its own id and team, while createdBy and poll are
   * single objects.
   */
  val __root = listOf<Selection>(
    Field2.FieldBuilder("posts", TypeWrapper.list(ScheduledPostInfo.type)).selections(posts).build(),
    Field2.FieldBuilder("message", GraphQLString.type).build(),
    Field2.FieldBuilder("uploads", TypeWrapper.list(Upload.type)).selections(uploads).build(),
    Field2.FieldBuilder("allowAutoplay", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("allowComments", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("isAnnouncement", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("multiPostId", GraphQLString.type).build(),
    Field2.FieldBuilder("createdAt", GraphQLString.type).build(),
    Field2.FieldBuilder("createdBy", Poster.type).selections(createdBy).build(),
    Field2.FieldBuilder("poll", Poll.type).selections(poll).build(),
    Field2.FieldBuilder("color", GraphQLString.type).build(),
    Field2.FieldBuilder("scheduleId", GraphQLString.type).build(),
    Field2.FieldBuilder("scheduledTime", GraphQLString.type).build()
  )
}
