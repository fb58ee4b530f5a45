/*
 * Describes the remoteConfigInfoOpen query: a nullable RemoteConfigInfo object found by the
 * featureId variable, from which only the nullable Boolean isOn is selected.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.RemoteConfigInfo
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object RemoteConfigInfoOpenQuerySelections {
  /**
   * Built before __root, which nests it. The object's selection set holds only isOn and, unlike
   * the fragment-based files, selects no __typename.
   */
  private val __remoteConfigInfoOpen: List<CompiledSelection> = run {
    val _isOn =
        CompiledField.Builder("isOn", GraphQLBoolean.type).build()

    listOf(_isOn)
  }

  public val __root: List<CompiledSelection> = run {
    listOf(CompiledField.Builder("remoteConfigInfoOpen", RemoteConfigInfo.type).arguments(listOf(CompiledArgument.Builder("featureId", CompiledVariable("featureId")).build())).selections(__remoteConfigInfoOpen).build())
  }
}
