package com.dratebex.api.graphql.selections

import util.AdapterUtils
import compiled.Argument
import compiled.Field2
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper
import compiled.Variable
import com.dratebex.api.graphql.fragment.selections.CommentFragmentSelections
import com.dratebex.api.graphql.type.Comment
import com.dratebex.api.graphql.type.GraphQLString

object GetPostCommentsQuerySelections {
  /**
   * Comment fields come only through the fragment, when __typename is Comment.
   */
  private val __postComments: List<Selection> = listOf(
      Field2.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragment.InlineFragmentBuilder("Comment", listOf("Comment")).apply { selections(CommentFragmentSelections.__root) }.build()
  )

  /**
   * page and perPage are passed straight from the query variables, and nothing here bounds them or
   * gives them defaults.
   */
  val __root: List<Selection> = AdapterUtils.fieldWithArgsAndSelections(arrayOf(
      Argument.ArgumentBuilder("page", Variable("page")).build(),
      Argument.ArgumentBuilder("perPage", Variable("perPage")).build(),
      Argument.ArgumentBuilder("postId", Variable("postId")).build()),
      Field2.FieldBuilder("postComments", TypeWrapper.list(Comment.type)), __postComments)
}
