/*
 * Lists the selections for the scheduledPosts query: a nullable list of ScheduledPost objects.
 * Each one selects __typename and then the ScheduledPostFragmentSelections fields under a
 * ScheduledPost type condition.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.dratebex.api.graphql.fragment.selections.ScheduledPostFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.ScheduledPost

public object GetScheduledPostsQuerySelections {
  private val __scheduledPosts: List<CompiledSelection> =
      listOf(CompiledField.Builder(
    name = "__typename", type = GraphQLString.type.notNull()
  ).build(), CompiledFragment.Builder(
    typeCondition = "ScheduledPost", possibleTypes = listOf("ScheduledPost")
  ).selections(ScheduledPostFragmentSelections.__root).build())

  /**
   * Takes no arguments, so this field's selection is identical on every call. __scheduledPosts
   * must be initialized above it.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder(
    name = "scheduledPosts",
    type = ScheduledPost.type.list()
  ).selections(__scheduledPosts).build())
}
