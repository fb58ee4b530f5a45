/*
 * Describes the user query: one nullable User object, requested with no arguments, selecting
 * __typename and the fields of UserFragmentSelections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.UserFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

public object GetLoginMethodQuerySelections {
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("User", listOf("User"))
    .selections(UserFragmentSelections.__root)
    .build()
  )

  /**
   * User.type has no list() or notNull, so the result is a single object that may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("user", User.type)
    .selections(__user)
    .build()
  )
}
