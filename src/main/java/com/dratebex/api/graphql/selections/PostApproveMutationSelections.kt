package com.dratebex.api.graphql.selections

import util.AdapterUtils

import compiled.Argument
import compiled.Field
import compiled.Selection
import compiled.Variable

import com.dratebex.api.graphql.type.GraphQLString

public object PostApproveMutationSelections {
  /**
   * postId and teamId bind same-named variables; only a nullable String comes back.
   */
  public val __root: List<Selection> = AdapterUtils.scalarFieldWithArguments(arrayOf(
      Argument.ArgumentBuilder("postId", Variable("postId")).build(),
      Argument.ArgumentBuilder("teamId", Variable("teamId")).build()
      ), Field.FieldBuilder("postApprove", GraphQLString.type))
}
