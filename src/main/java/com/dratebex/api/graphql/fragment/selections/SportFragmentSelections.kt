package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.InlineFragment
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.SportType

object SportFragmentSelections {
  private val types = listOf<Selection>(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder(
      "SportType",
      listOf(
        "SportType"
      )
    )
    .selections(SportTypeFragmentSelections.__root)
    .build()
  )

  /**
   * id is GraphQLInt here while most other types in this package use String ids; types is a list
   * of SportType.
   */
  val __root = listOf<Selection>(
    Field2.FieldBuilder("id", GraphQLInt.type).build(),
    Field2.FieldBuilder("name", GraphQLString.type).build(),
    Field2.FieldBuilder("types", TypeWrapper.list(SportType.type)).selections(types).build()
  )
}
