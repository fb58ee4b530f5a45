package com.dratebex.api.graphql.selections

import util.AdapterUtils
import compiled.Argument
import compiled.Field2
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper
import compiled.Variable
import com.dratebex.api.graphql.fragment.selections.PostFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Post

object GetPostsQuerySelections {
  /**
   * This has the same shape as the single-post selection, so list items and a single post share
   * PostFragmentSelections.
   */
  private val __posts: List<Selection> = listOf(
      Field2.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragment.InlineFragmentBuilder("Post", listOf("Post")).apply { selections(PostFragmentSelections.__root) }.build()
  )

  /**
   * There are nine arguments in alphabetical order, each bound to the query variable of the same
   * name. None of them is given a default here.
   */
  val __root: List<Selection> = AdapterUtils.fieldWithArgsAndSelections(arrayOf(
      Argument.ArgumentBuilder("direction", Variable("direction")).build(),
      Argument.ArgumentBuilder("includeFriends", Variable("includeFriends")).build(),
      Argument.ArgumentBuilder("includeTeams", Variable("includeTeams")).build(),
      Argument.ArgumentBuilder("multiPostId", Variable("multiPostId")).build(),
      Argument.ArgumentBuilder("page", Variable("page")).build(),
      Argument.ArgumentBuilder("perPage", Variable("perPage")).build(),
      Argument.ArgumentBuilder("startPostId", Variable("startPostId")).build(),
      Argument.ArgumentBuilder("teamId", Variable("teamId")).build(),
      Argument.ArgumentBuilder("userId", Variable("userId")).build()),
      Field2.FieldBuilder("posts", TypeWrapper.list(Post.type)), __posts)
}
