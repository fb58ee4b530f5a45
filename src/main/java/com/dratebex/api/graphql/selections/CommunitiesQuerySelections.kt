package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.InlineFragment.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.fragment.selections.CommunityFragmentSelections
import com.dratebex.api.graphql.type.Community
import com.dratebex.api.graphql.type.GraphQLString

public object CommunitiesQuerySelections {
  /**
   * Must precede __root, which reads it during object initialization.
   */
  private val __communities: List<Selection> = listOf(
      FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragmentBuilder("Community", listOf("Community")).apply {
        this.addSelections(CommunityFragmentSelections.__root)
      }.build()
  )

  public val __root: List<Selection> = AdapterUtils.withArgumentsAndSelections(
      arrayOf(ArgumentBuilder("adminsOnly", Variable("adminsOnly")).build(),
          ArgumentBuilder("favoritesOnly", Variable("favoritesOnly")).build()),
      FieldBuilder("communities", TypeWrapper.list(Community.type)),
      __communities)
}
