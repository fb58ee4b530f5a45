package com.dratebex.api.graphql.selections

import graphqlcore.Argument
import graphqlcore.Field
import graphqlcore.InlineFragment
import graphqlcore.Selection
import graphqlcore.Variable
import graphqlcore.list
import graphqlcore.notNull
import com.dratebex.api.graphql.fragment.selections.UserFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User

public object GetLikeUsersQuerySelections {
  /**
   * Applies the same User fragment as GetLoginMethodQuerySelections. Must stay above __root, which
   * reads it.
   */
  private val __likeUsers: List<Selection> = listOf(
    Field.Builder("__typename", GraphQLString.type.notNull()).build(),
    InlineFragment.Builder("User", listOf("User"))
    .selections(UserFragmentSelections.__root)
    .build()
  )

  /**
   * Users are looked up by the single postId variable.
   */
  public val __root: List<Selection> = listOf(
    Field.Builder("likeUsers", User.type.list())
    .withArgument(Argument.Builder("postId", Variable("postId")))
    .selections(__likeUsers)
    .build()
  )
}
