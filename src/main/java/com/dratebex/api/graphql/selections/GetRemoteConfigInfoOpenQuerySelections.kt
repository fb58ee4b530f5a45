/*
 * Describes for the Apollo runtime a query that reads one remote config entry, chosen by
 * featureId, and selects only its typename and isOn flag inline. No shared fragment is used.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.RemoteConfigInfo
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object GetRemoteConfigInfoOpenQuerySelections {
  /**
   * __typename and isOn are listed directly. A change to this list affects only this query and not
   * the fragment that the remoteConfigInfo query uses.
   */
  private val __remoteConfigInfoOpen: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledField.Builder("isOn", GraphQLBoolean.type).build()
  )

  /**
   * The field has the RemoteConfigInfo type, the same type the remoteConfigInfo field returns, but
   * here it selects only __remoteConfigInfoOpen.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("remoteConfigInfoOpen", RemoteConfigInfo.type).arguments(listOf(CompiledArgument.Builder("featureId",
      CompiledVariable("featureId")).build())).selections(__remoteConfigInfoOpen).build())
}
