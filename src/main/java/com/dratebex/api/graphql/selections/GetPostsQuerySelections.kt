/*
 * Describes for the Apollo runtime a query for a list of posts that nine variables shape: scope by
 * team or user, whether friends and teams are included, and paging by page, start post and
 * direction. Each element uses PostFragmentSelections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.PostFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Post
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetPostsQuerySelections {
  /**
   * Each element carries a non-null __typename so that its type can be matched against Post, the
   * fragment's only possible type.
   */
  private val __posts: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Post", listOf("Post")).apply { selections(PostFragmentSelections.__root) }.build()
  )

  /**
   * The nine arguments come in alphabetical order, and each is bound to the operation variable of
   * the same name. Any paging or filter change needs a matching variable name here. The list's
   * elements then take __posts.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("posts", Post.type.list()).arguments(arrayOf(
      CompiledArgument.Builder("direction", CompiledVariable("direction")).build(),
      CompiledArgument.Builder("includeFriends", CompiledVariable("includeFriends")).build(),
      CompiledArgument.Builder("includeTeams", CompiledVariable("includeTeams")).build(),
      CompiledArgument.Builder("multiPostId", CompiledVariable("multiPostId")).build(),
      CompiledArgument.Builder("page", CompiledVariable("page")).build(),
      CompiledArgument.Builder("perPage", CompiledVariable("perPage")).build(),
      CompiledArgument.Builder("startPostId", CompiledVariable("startPostId")).build(),
      CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build(),
      CompiledArgument.Builder("userId", CompiledVariable("userId")).build()).toList()).selections(__posts).build())
}
