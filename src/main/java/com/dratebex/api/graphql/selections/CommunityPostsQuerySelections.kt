package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.PostFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Post
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable as Variable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object CommunityPostsQuerySelections {
  /**
   * Kept above __root, which reads it during object initialization.
   */
  private val __communityPosts: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("Post", listOf("Post")).apply {
        this.selections(PostFragmentSelections.__root)
      }.build()
  )

  /**
   * Seven arguments, alphabetical by convention only, since GraphQL matches arguments by name.
   * Each Variable must match a variable declared in the operation, or the server rejects the
   * request.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("communityPosts", Post.type.list()).arguments(
      arrayOf(CompiledArgument.Builder("communityId", Variable("communityId")).build(),
          CompiledArgument.Builder("direction", Variable("direction")).build(),
          CompiledArgument.Builder("includeFollowingPosts", Variable("includeFollowingPosts")).build(),
          CompiledArgument.Builder("includeSponsoredPosts", Variable("includeSponsoredPosts")).build(),
          CompiledArgument.Builder("includeSuggestedPosts", Variable("includeSuggestedPosts")).build(),
          CompiledArgument.Builder("perPage", Variable("perPage")).build(),
          CompiledArgument.Builder("startPostId", Variable("startPostId")).build()).toList()).selections(__communityPosts).build())
}
