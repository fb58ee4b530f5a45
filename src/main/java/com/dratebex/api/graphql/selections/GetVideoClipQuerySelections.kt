package com.dratebex.api.graphql.selections

import util.AdapterUtils

import compiled.Argument
import compiled.Field
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper
import compiled.Variable

import com.dratebex.api.graphql.fragment.selections.VideoClipFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.VideoClip

public object GetVideoClipQuerySelections {
  /**
   * Uses the same VideoClip fragment as GetVideoClipsQuerySelections, so single and listed clips
   * share one shape.
   */
  private val __videoClip: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder("VideoClip", listOf("VideoClip")).selections(VideoClipFragmentSelections.__root).build()
  )

  /**
   * The argument builder is passed unbuilt here, unlike fieldWithArguments.
   */
  public val __root: List<Selection> = AdapterUtils.fieldWithArgument(Argument.ArgumentBuilder("id", Variable("id")),
      Field.FieldBuilder("videoClip", VideoClip.type), __videoClip)
}
