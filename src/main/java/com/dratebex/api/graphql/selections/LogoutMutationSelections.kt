package com.dratebex.api.graphql.selections

import util.AdapterUtils

import compiled.Argument
import compiled.Field
import compiled.Selection
import compiled.Variable

import com.dratebex.api.graphql.type.GraphQLString

public object LogoutMutationSelections {
  /**
   * appId and deviceToken are passed as variables; the nullable String result has no
   * sub-selections.
   */
  public val __root: List<Selection> = AdapterUtils.scalarFieldWithArguments(arrayOf(
      Argument.ArgumentBuilder("appId", Variable("appId")).build(),
      Argument.ArgumentBuilder("deviceToken", Variable("deviceToken")).build()
      ), Field.FieldBuilder("logout", GraphQLString.type))
}
