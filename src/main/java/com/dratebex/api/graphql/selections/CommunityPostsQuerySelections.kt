package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.InlineFragment.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.fragment.selections.PostFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Post

public object CommunityPostsQuerySelections {
  /**
   * Kept above __root, which reads it during object initialization.
   */
  private val __communityPosts: List<Selection> = listOf(
      FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragmentBuilder("Post", listOf("Post")).apply {
        this.addSelections(PostFragmentSelections.__root)
      }.build()
  )

  /**
   * Seven arguments, alphabetical by convention only, since GraphQL matches arguments by name.
   * Each Variable must match a variable declared in the operation, or the server rejects the
   * request.
   */
  public val __root: List<Selection> = AdapterUtils.withArgumentsAndSelections(
      arrayOf(ArgumentBuilder("communityId", Variable("communityId")).build(),
          ArgumentBuilder("direction", Variable("direction")).build(),
          ArgumentBuilder("includeFollowingPosts", Variable("includeFollowingPosts")).build(),
          ArgumentBuilder("includeSponsoredPosts", Variable("includeSponsoredPosts")).build(),
          ArgumentBuilder("includeSuggestedPosts", Variable("includeSuggestedPosts")).build(),
          ArgumentBuilder("perPage", Variable("perPage")).build(),
          ArgumentBuilder("startPostId", Variable("startPostId")).build()),
      FieldBuilder("communityPosts", TypeWrapper.list(Post.type)),
      __communityPosts)
}
