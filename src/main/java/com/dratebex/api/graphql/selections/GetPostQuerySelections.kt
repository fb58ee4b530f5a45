/*
 * Describes for the Apollo runtime a query for a single post, chosen by the id and complaintId
 * variables. Its fields come from the same PostFragmentSelections that the posts list query uses.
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
import com.apollographql.apollo3.api.notNull

object GetPostQuerySelections {
  /**
   * __typename lets the runtime confirm that the returned object is a Post before it applies the
   * fragment's fields.
   */
  private val __post: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Post", listOf("Post")).apply { selections(PostFragmentSelections.__root) }.build()
  )

  /**
   * The post field has type Post and not a list of Post, so __post applies to one object. Both
   * arguments are resolved from operation variables.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("post", Post.type).arguments(arrayOf(
      CompiledArgument.Builder("complaintId", CompiledVariable("complaintId")).build(),
      CompiledArgument.Builder("id", CompiledVariable("id")).build()).toList()).selections(__post).build())
}
