package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.Selection
import S6.Variable
import com.dratebex.api.graphql.type.GraphQLString

public object RemovePostMutationSelections {
  public val __root: List<Selection> = run {
    // postId and reasonCode are both bound to same-named variables. Only a String scalar comes
    // back.
    AdapterUtils.fieldWithArguments(
      arrayOf(
        Argument.ArgumentBuilder("postId", Variable("postId")).build(),
        Argument.ArgumentBuilder("reasonCode", Variable("reasonCode")).build()
      ),
      Field2.FieldBuilder("postRemoveFromTimeline", GraphQLString.type)
      )
  }
}
