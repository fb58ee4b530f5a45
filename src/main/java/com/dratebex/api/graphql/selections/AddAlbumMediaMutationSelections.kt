package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.InlineFragment.InlineFragmentBuilder
import graphql.Selection
import graphql.TypeWrapper
import graphql.Variable
import com.dratebex.api.graphql.fragment.selections.UploadFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Upload

public object AddAlbumMediaMutationSelections {
  private val __albumMediaAdd: List<Selection> = listOf(
      FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragmentBuilder("Upload", listOf("Upload")).apply {
        this.addSelections(UploadFragmentSelections.__root)
      }.build()
  )

  /**
   * Arguments are matched by name, not position, so this alphabetical order is only convention.
   */
  public val __root: List<Selection> = AdapterUtils.withArgumentsAndSelections(
      arrayOf(
          ArgumentBuilder("id", Variable("id")).build(),
          ArgumentBuilder("uploads", Variable("uploads")).build()),
      FieldBuilder("albumMediaAdd", TypeWrapper.list(Upload.type)),
      __albumMediaAdd)
}
