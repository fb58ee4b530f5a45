/*
 * Describes the postSearch query as Apollo compiled selections: one postSearch field with four
 * arguments bound to variables, whose items select __typename plus the Post fragment's fields.
 * __root nests the private __postSearch list, which reuses PostFragmentSelections.__root.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.list
import com.dratebex.api.graphql.fragment.selections.PostFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Post
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object PostSearchQuerySelections {
  /**
   * Must stay above __root, because object properties initialize in declaration order and __root
   * reads this list while it is being built; if this list were moved below, __root would capture
   * null.
   */
  private val __postSearch: List<CompiledSelection> = run {
    val __typename =
        CompiledField.Builder("__typename", GraphQLString.type.notNull()).build()
    // The fragment's fields apply only to items whose __typename is Post, the single possible type
    // listed here.
    val _asPost =
        CompiledFragment.Builder("Post", listOf("Post")).selections(PostFragmentSelections.__root).build()

    listOf(__typename, _asPost)
  }

  public val __root: List<CompiledSelection> = run {
    // Four arguments, each bound to a variable of the same name. The field is a list of posts, and
    // postSearch may come back null.
    listOf(CompiledField.Builder("postSearch", Post.type.list()).arguments(
      arrayOf(
        CompiledArgument.Builder("page", CompiledVariable("page")).build(),
        CompiledArgument.Builder("perPage", CompiledVariable("perPage")).build(),
        CompiledArgument.Builder("searchString", CompiledVariable("searchString")).build(),
        CompiledArgument.Builder("startPostId", CompiledVariable("startPostId")).build()
      ).toList()).selections(__postSearch).build())
  }
}
