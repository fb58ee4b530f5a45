/*
 * Describes the argument-free appleWebSignupAuthUrl query, which selects a single nullable String
 * field and nothing beneath it.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

public object AppleWebSignupAuthUrlQuerySelections {
  public val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder("appleWebSignupAuthUrl", GraphQLString.type).build()
  )
}
