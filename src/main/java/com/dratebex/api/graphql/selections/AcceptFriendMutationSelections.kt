package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.InlineFragment.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.fragment.selections.UserFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User

public object AcceptFriendMutationSelections {
  /**
   * Must stay above __root, which reads this list while the object initializes.
   */
  private val __friendAccept: List<Selection> = listOf(
      FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragmentBuilder("User", listOf("User")).apply {
        this.addSelections(UserFragmentSelections.__root)
      }.build()
  )

  public val __root: List<Selection> = AdapterUtils.withArgumentAndSelections(
      ArgumentBuilder("inviteToken", Variable("inviteToken")),
      FieldBuilder("friendAccept", User.type),
      __friendAccept)
}
