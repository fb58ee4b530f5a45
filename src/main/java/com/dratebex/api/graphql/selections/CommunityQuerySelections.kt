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

public object CommunityQuerySelections {
  /**
   * Must precede __root, which reads it during object initialization.
   */
  private val __community: List<Selection> = listOf(
      FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragmentBuilder("Community", listOf("Community")).apply {
        this.addSelections(CommunityFragmentSelections.__root)
      }.build()
  )

  /**
   * Takes one argument, idOrUrl. The Community result is nullable, and fragment fields apply only
   * when __typename is Community.
   */
  public val __root: List<Selection> = AdapterUtils.withArgumentAndSelections(
      ArgumentBuilder("idOrUrl", Variable("idOrUrl")),
      FieldBuilder("community", Community.type), __community)
}
