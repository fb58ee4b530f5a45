package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as r_2
import com.apollographql.apollo3.api.CompiledSelection as x_2

/**
 * A flat list of four string fields with no nested lists. It does not depend on any other
 * selections object.
 */
object PasskeyDeviceFragmentSelections {
  val __root: List<x_2> =
      listOf(
          r_2.Builder("credentialId", GraphQLString.type).build(),
          r_2.Builder("deviceName", GraphQLString.type).build(),
          r_2.Builder("createdAt", GraphQLString.type).build(),
          r_2.Builder("lastUsedAt", GraphQLString.type).build()
          )
}
