/*
 * Declares the selection tree for the ScheduledPost fragment: thirteen fields, four of them nested
 * through private wrappers that reuse the ScheduledPostInfo, Upload, Poster and Poll fragments.
 * The tree nests further, since ScheduledPostInfoFragmentSelections in turn pulls in the Team
 * fragment, so one scheduled post selection reaches at least three levels of objects.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Poll
import com.dratebex.api.graphql.type.Poster
import com.dratebex.api.graphql.type.ScheduledPostInfo
import com.dratebex.api.graphql.type.Upload
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ScheduledPostFragmentSelections {
  /**
   * posts is a list in __root. For every element whose __typename is ScheduledPostInfo, the id and
   * team fields of ScheduledPostInfoFragmentSelections apply.
   */
  private val posts = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "ScheduledPostInfo",
      listOf(
        "ScheduledPostInfo"
      )
    )
    .selections(ScheduledPostInfoFragmentSelections.__root)
    .build()
  )

  private val uploads = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "Upload",
      listOf(
        "Upload"
      )
    )
    .selections(UploadFragmentSelections.__root)
    .build()
  )

  /**
   * createdBy here uses the Poster fragment, while ScheduledMessageFragmentSelections selects its
   * createdBy through User, so the two fragments expose different shapes under the same field
   * name.
   */
  private val createdBy = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "Poster",
      listOf(
        "Poster"
      )
    )
    .selections(PosterFragmentSelections.__root)
    .build()
  )

  private val poll = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "Poll",
      listOf(
        "Poll"
      )
    )
    .selections(PollFragmentSelections.__root)
    .build()
  )

  /**
   * All thirteen fields are nullable. posts and uploads are lists, createdBy and poll are single
   * objects, and the rest are scalars.
   */
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder("posts", ScheduledPostInfo.type.list()).selections(posts).build(),
    CompiledField.Builder("message", GraphQLString.type).build(),
    CompiledField.Builder("uploads", Upload.type.list()).selections(uploads).build(),
    CompiledField.Builder("allowAutoplay", GraphQLBoolean.type).build(),
    CompiledField.Builder("allowComments", GraphQLBoolean.type).build(),
    CompiledField.Builder("isAnnouncement", GraphQLBoolean.type).build(),
    CompiledField.Builder("multiPostId", GraphQLString.type).build(),
    CompiledField.Builder("createdAt", GraphQLString.type).build(),
    CompiledField.Builder("createdBy", Poster.type).selections(createdBy).build(),
    CompiledField.Builder("poll", Poll.type).selections(poll).build(),
    CompiledField.Builder("color", GraphQLString.type).build(),
    CompiledField.Builder("scheduleId", GraphQLString.type).build(),
    CompiledField.Builder("scheduledTime", GraphQLString.type).build()
  )
}
