package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.Selection
import S6.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object RemoveAlbumMediaMutationSelections {
  public val __root: List<Selection> = run {
    // Sends the id and uploads variables. The result is a String scalar with no sub-selection.
    AdapterUtils.fieldWithArguments(
      arrayOf(
        Argument.ArgumentBuilder("id", Variable("id")).build(),
        Argument.ArgumentBuilder("uploads", Variable("uploads")).build()
      ),
      Field2.FieldBuilder("albumMediaRemove", GraphQLString.type)
      )
  }
}
