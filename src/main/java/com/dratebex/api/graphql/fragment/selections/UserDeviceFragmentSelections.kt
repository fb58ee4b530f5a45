/*
 * Lists the six string fields a user device fragment selects, all nullable and with no nested
 * objects. UserFragmentSelections embeds this __root inside its devices field.
 */
package com.dratebex.api.graphql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.dratebex.api.graphql.type.GraphQLString

object UserDeviceFragmentSelections {
  public val __root: List<CompiledSelection>

  init {
    // No __typename appears here; the devices selection in UserFragmentSelections adds it one
    // level up.
    __root = listOf(
      CompiledField.Builder("userId", GraphQLString.type).build(),
      CompiledField.Builder("platform", GraphQLString.type).build(),
      CompiledField.Builder("token", GraphQLString.type).build(),
      CompiledField.Builder("tokenType", GraphQLString.type).build(),
      CompiledField.Builder("endpointURL", GraphQLString.type).build(),
      CompiledField.Builder("createdAt", GraphQLString.type).build()
    )
  }
}
