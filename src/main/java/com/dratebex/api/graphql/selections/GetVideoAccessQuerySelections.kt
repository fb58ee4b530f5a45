/*
 * Compiled selection tree for the video-access query: a nullable list field videoAccess with no
 * arguments, each Team element filled from the Team fragment selections.
 */
package com.dratebex.api.graphql.selections


import com.dratebex.api.graphql.fragment.selections.TeamFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Team
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetVideoAccessQuerySelections {
  /**
   * Must stay above __root, which reads this list while the object initializes.
   */
  private val __videoAccess: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Team", listOf("Team")).selections(TeamFragmentSelections.__root).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("videoAccess", Team.type.list()).selections(__videoAccess).build()
  )
}
