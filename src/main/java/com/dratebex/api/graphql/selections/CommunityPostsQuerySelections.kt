/*
 * Describes the communityPosts query, a nullable list of nullable Post objects. It takes seven
 * arguments, each bound to the same-named variable. Every list element is read through __typename
 * and the shared Post fragment, and the private selection list must be initialised before __root
 * uses it.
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

public object CommunityPostsQuerySelections {
  /**
   * Runs once per returned post. For a page of three items all typed "Post", each matches the
   * fragment's possible-type list and gets PostFragmentSelections.__root. An item with any other
   * typename would keep only __typename.
   */
  private val __communityPosts: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Post", listOf("Post")).apply {
        this.selections(PostFragmentSelections.__root)
      }.build()
  )

  /**
   * Arguments are in alphabetical order, from communityId to startPostId. Every one is a
   * CompiledVariable, so each value comes from the operation's variables rather than being fixed
   * here.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("communityPosts", Post.type.list()).arguments(
      arrayOf(CompiledArgument.Builder("communityId", CompiledVariable("communityId")).build(),
          CompiledArgument.Builder("direction", CompiledVariable("direction")).build(),
          CompiledArgument.Builder("includeFollowingPosts", CompiledVariable("includeFollowingPosts")).build(),
          CompiledArgument.Builder("includeSponsoredPosts", CompiledVariable("includeSponsoredPosts")).build(),
          CompiledArgument.Builder("includeSuggestedPosts", CompiledVariable("includeSuggestedPosts")).build(),
          CompiledArgument.Builder("perPage", CompiledVariable("perPage")).build(),
          CompiledArgument.Builder("startPostId", CompiledVariable("startPostId")).build()).toList()).selections(__communityPosts).build())
}
