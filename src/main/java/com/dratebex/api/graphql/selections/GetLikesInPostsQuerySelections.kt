package com.dratebex.api.graphql.selections

import graphqlcore.Argument
import graphqlcore.Field
import graphqlcore.Selection
import graphqlcore.Variable
import graphqlcore.list
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Like

public object GetLikesInPostsQuerySelections {
  /**
   * Only postId is requested, with no __typename or fragment, and it carries no notNull.
   */
  private val __likesInPosts: List<Selection> = listOf(
    Field.Builder("postId", GraphQLString.type).build()
  )

  public val __root: List<Selection> = listOf(
    Field.Builder("likesInPosts", Like.type.list())
    .withArgument(Argument.Builder("postIds", Variable("postIds")))
    .selections(__likesInPosts)
    .build()
  )
}
