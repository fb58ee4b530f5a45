package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.Selection
import S6.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object RenameAlbumMutationSelections {
  public val __root: List<Selection> = run {
    // albumName and id map to same-named variables. The reply is a String scalar.
    AdapterUtils.fieldWithArguments(
      arrayOf(
        Argument.ArgumentBuilder("albumName", Variable("albumName")).build(),
        Argument.ArgumentBuilder("id", Variable("id")).build()
      ),
      Field2.FieldBuilder("albumRename", GraphQLString.type)
      )
  }
}
