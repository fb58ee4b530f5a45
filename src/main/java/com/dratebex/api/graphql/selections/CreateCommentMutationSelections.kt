/*
 * Describes the commentCreate mutation for Apollo. The mutation takes message and postId from
 * operation variables and returns a nullable Comment. The Comment's fields are supplied by
 * CommentFragmentSelections through a private nested selection set that __root attaches.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import com.dratebex.api.graphql.fragment.selections.CommentFragmentSelections
import com.dratebex.api.graphql.type.Comment
import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the commentCreate mutation.
 */
object CreateCommentMutationSelections {
  /**
   * Requesting __typename lets the runtime confirm that the object is a Comment, the fragment's
   * only listed possible type, before it applies the fragment's selections.
   */
  private val `__commentCreate`: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Comment",
      listOf("Comment"))
      .selections(CommentFragmentSelections.__root)
      .build(),
      )

  /**
   * Comment.type is not wrapped in notNull(), so a null result is a valid response for this field.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("commentCreate", Comment.type).arguments(
      arrayOf(
      CompiledArgument.Builder("message", CompiledVariable("message")).build(),
          CompiledArgument.Builder("postId", CompiledVariable("postId")).build()
      ).toList()).selections(__commentCreate).build())
}
