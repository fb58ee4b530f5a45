/*
 * Describes the four nullable String fields that the PasskeyDevice fragment selects. It has no
 * nested objects, so the list holds no __typename entry or fragment spread.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object PasskeyDeviceFragmentSelections {
  val __root: List<CompiledSelection> =
      listOf(
          CompiledField.Builder("credentialId", GraphQLString.type).build(),
          CompiledField.Builder("deviceName", GraphQLString.type).build(),
          CompiledField.Builder("createdAt", GraphQLString.type).build(),
          CompiledField.Builder("lastUsedAt", GraphQLString.type).build()
          )
}
