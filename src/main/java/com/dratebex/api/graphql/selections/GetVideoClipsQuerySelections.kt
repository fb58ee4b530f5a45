/*
 * Compiled selection tree for a paged clip listing. videoClips returns a nullable list of
 * VideoClip items, each expanded through the same fragment selections used for a single clip. Each
 * of the six arguments forwards the operation variable of the same name.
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetVideoClipsQuerySelections {
  private val __videoClips: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("VideoClip", listOf("VideoClip")).selections(VideoClipFragmentSelections.__root).build()
  )

  /**
   * The arguments are kept in alphabetical order, and arrayOf(...).toList() gives the same
   * List<CompiledArgument> that listOf would. Adding a filter means adding a CompiledArgument here
   * whose variable name matches the query's variable exactly.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("videoClips", VideoClip.type.list()).arguments(arrayOf(
      CompiledArgument.Builder("direction", CompiledVariable("direction")).build(),
      CompiledArgument.Builder("isOriginal", CompiledVariable("isOriginal")).build(),
      CompiledArgument.Builder("perPage", CompiledVariable("perPage")).build(),
      CompiledArgument.Builder("startId", CompiledVariable("startId")).build(),
      CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build(),
      CompiledArgument.Builder("uploadId", CompiledVariable("uploadId")).build()
      ).toList()).selections(__videoClips).build())
}
