package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.PostFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Post
import com.apollographql.apollo3.api.CompiledArgument as Argument
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledFragment as InlineFragment
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetPostsQuerySelections {
  /**
   * This has the same shape as the single-post selection, so list items and a single post share
   * PostFragmentSelections.
   */
  private val __posts: List<Selection> = listOf(
      Field2.Builder("__typename", GraphQLString.type.notNull()).build(),
      InlineFragment.Builder("Post", listOf("Post")).apply { selections(PostFragmentSelections.__root) }.build()
  )

  /**
   * There are nine arguments in alphabetical order, each bound to the query variable of the same
   * name. None of them is given a default here.
   */
  val __root: List<Selection> = listOf(Field2.Builder("posts", Post.type.list()).arguments(arrayOf(
      Argument.Builder("direction", Variable("direction")).build(),
      Argument.Builder("includeFriends", Variable("includeFriends")).build(),
      Argument.Builder("includeTeams", Variable("includeTeams")).build(),
      Argument.Builder("multiPostId", Variable("multiPostId")).build(),
      Argument.Builder("page", Variable("page")).build(),
      Argument.Builder("perPage", Variable("perPage")).build(),
      Argument.Builder("startPostId", Variable("startPostId")).build(),
      Argument.Builder("teamId", Variable("teamId")).build(),
      Argument.Builder("userId", Variable("userId")).build()).toList()).selections(__posts).build())
}
