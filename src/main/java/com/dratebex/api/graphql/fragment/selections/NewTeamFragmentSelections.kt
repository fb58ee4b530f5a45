package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.Selection
import com.dratebex.api.graphql.type.GraphQLString

/**
 * Only id, name and signupCode are requested, and each may be null.
 */
object NewTeamFragmentSelections {
  val __root: List<Selection> = listOf(
    Field2.FieldBuilder("id", GraphQLString.type).build(),
    Field2.FieldBuilder("name", GraphQLString.type).build(),
    Field2.FieldBuilder("signupCode", GraphQLString.type).build(),
  )
}
