/*
 * Compiled selection tree for fetching one video clip. The videoClip field takes its id argument
 * from the operation variable of the same name and returns a nullable VideoClip, expanded through
 * the shared VideoClip fragment.
 */
package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.fragment.selections.VideoClipFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.VideoClip
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object GetVideoClipQuerySelections {
  private val __videoClip: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VideoClip", listOf("VideoClip")).selections(VideoClipFragmentSelections.__root).build()
  )

  /**
   * The argument and the variable are both named id; renaming the query variable means changing
   * the CompiledVariable string here as well.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("videoClip", VideoClip.type).arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("id")).build())).selections(__videoClip).build())
}
