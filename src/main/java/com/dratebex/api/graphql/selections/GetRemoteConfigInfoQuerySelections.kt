/*
 * Describes for the Apollo runtime a query for one remote config entry, chosen by the featureId
 * variable. Its fields come from RemoteConfigInfoFragmentSelections rather than an inline list.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.RemoteConfigInfoFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.RemoteConfigInfo
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object GetRemoteConfigInfoQuerySelections {
  /**
   * __typename lets the runtime check that the object is a RemoteConfigInfo before it applies the
   * fragment's fields.
   */
  private val __remoteConfigInfo: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("RemoteConfigInfo", listOf("RemoteConfigInfo")).apply { selections(RemoteConfigInfoFragmentSelections.__root) }.build()
  )

  /**
   * featureId is the only argument, and it is bound to the operation variable of the same name.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("remoteConfigInfo", RemoteConfigInfo.type).arguments(listOf(CompiledArgument.Builder("featureId",
      CompiledVariable("featureId")).build())).selections(__remoteConfigInfo).build())
}
