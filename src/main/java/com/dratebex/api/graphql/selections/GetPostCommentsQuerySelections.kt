/*
 * Describes for the Apollo runtime a query that returns one page of comments on a post. The list
 * is addressed by the page, perPage and postId variables. The fields of each comment come from
 * CommentFragmentSelections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.CommentFragmentSelections
import com.dratebex.api.graphql.type.Comment
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetPostCommentsQuerySelections {
  /**
   * __typename goes with the fragment so that each list element can be matched to Comment, the
   * only type named in the fragment's possible types.
   */
  private val __postComments: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Comment", listOf("Comment")).apply { selections(CommentFragmentSelections.__root) }.build()
  )

  /**
   * The three arguments are passed as CompiledVariable references, so page size and position come
   * from the caller's variables and not from constants. Each element of the list takes
   * __postComments.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("postComments", Comment.type.list()).arguments(arrayOf(
      CompiledArgument.Builder("page", CompiledVariable("page")).build(),
      CompiledArgument.Builder("perPage", CompiledVariable("perPage")).build(),
      CompiledArgument.Builder("postId", CompiledVariable("postId")).build()).toList()).selections(__postComments).build())
}
