package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.InlineFragment.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.fragment.selections.CanFriendUserTypeFragmentSelections
import com.dratebex.api.graphql.type.CanFriendUserType
import com.dratebex.api.graphql.type.GraphQLString

public object CanFriendUserQuerySelections {
  /**
   * Must precede __root, which captures this list when the object initializes.
   */
  private val __canFriendUser: List<Selection> = listOf(
      FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragmentBuilder("CanFriendUserType", listOf("CanFriendUserType")).apply {
        this.addSelections(CanFriendUserTypeFragmentSelections.__root)
      }.build()
  )

  public val __root: List<Selection> = AdapterUtils.withArgumentAndSelections(
      ArgumentBuilder("targetUserId", Variable("targetUserId")),
      FieldBuilder("canFriendUser", CanFriendUserType.type), __canFriendUser)
}
