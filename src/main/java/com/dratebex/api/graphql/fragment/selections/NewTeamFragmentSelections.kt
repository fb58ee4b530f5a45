package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledSelection as Selection

/**
 * Only id, name and signupCode are requested, and each may be null.
 */
object NewTeamFragmentSelections {
  val __root: List<Selection> = listOf(
    Field2.Builder("id", GraphQLString.type).build(),
    Field2.Builder("name", GraphQLString.type).build(),
    Field2.Builder("signupCode", GraphQLString.type).build(),
  )
}
