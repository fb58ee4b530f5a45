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

public object GetVideoClipsQuerySelections {
  /**
   * Same clip fragment as the single-clip query.
   */
  private val __videoClips: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder("VideoClip", listOf("VideoClip")).selections(VideoClipFragmentSelections.__root).build()
  )

  /**
   * Each argument binds a same-named operation variable, so the query must declare all six; these
   * builders are built before being passed.
   */
  public val __root: List<Selection> = AdapterUtils.fieldWithArguments(arrayOf(
      Argument.ArgumentBuilder("direction", Variable("direction")).build(),
      Argument.ArgumentBuilder("isOriginal", Variable("isOriginal")).build(),
      Argument.ArgumentBuilder("perPage", Variable("perPage")).build(),
      Argument.ArgumentBuilder("startId", Variable("startId")).build(),
      Argument.ArgumentBuilder("teamId", Variable("teamId")).build(),
      Argument.ArgumentBuilder("uploadId", Variable("uploadId")).build()
      ), Field.FieldBuilder("videoClips", TypeWrapper.list(VideoClip.type)), __videoClips)
}
