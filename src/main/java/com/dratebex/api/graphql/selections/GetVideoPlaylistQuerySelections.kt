package com.dratebex.api.graphql.selections

import util.AdapterUtils

import compiled.Argument
import compiled.Field
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper
import compiled.Variable

import com.dratebex.api.graphql.fragment.selections.VideoPlaylistFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.VideoPlaylist

public object GetVideoPlaylistQuerySelections {
  /**
   * Must stay above __root: object properties initialize in source order, and a later declaration
   * would still be null when __root is built.
   */
  private val __videoPlaylist: List<Selection> = listOf(
    Field.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder("VideoPlaylist", listOf("VideoPlaylist")).selections(VideoPlaylistFragmentSelections.__root).build()
  )

  public val __root: List<Selection> = AdapterUtils.fieldWithArgument(Argument.ArgumentBuilder("id", Variable("id")),
      Field.FieldBuilder("videoPlaylist", VideoPlaylist.type), __videoPlaylist)
}
