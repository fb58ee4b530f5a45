package com.dratebex.api.graphql.fragment.selections

import S6.r_2
import S6.x_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * A flat list of four string fields with no nested lists. It does not depend on any other
 * selections object.
 */
object PasskeyDeviceFragmentSelections {
  val __root: List<x_2> =
      listOf(
          r_2.a_2("credentialId", GraphQLString.type).b(),
          r_2.a_2("deviceName", GraphQLString.type).b(),
          r_2.a_2("createdAt", GraphQLString.type).b(),
          r_2.a_2("lastUsedAt", GraphQLString.type).b()
          )
}
