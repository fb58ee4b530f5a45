/*
 * Declares the three nullable string fields a new team fragment selects: id, name and signupCode,
 * as one flat list with no nested selections.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object NewTeamFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("name", GraphQLString.type).build(),
    CompiledField.Builder("signupCode", GraphQLString.type).build(),
  )
}
