package com.dratebex.api.graphql.selections

import util.AdapterUtils

import compiled.Argument
import compiled.Field
import compiled.Selection
import compiled.Variable

import com.dratebex.api.graphql.type.GraphQLString

public object LogEventMutationSelections {
  /**
   * Scalar result: no sub-selection or __typename is requested; both arguments bind same-named
   * variables.
   */
  public val __root: List<Selection> = AdapterUtils.scalarFieldWithArguments(arrayOf(
      Argument.ArgumentBuilder("event", Variable("event")).build(),
      Argument.ArgumentBuilder("logMessage", Variable("logMessage")).build()
      ), Field.FieldBuilder("logEvent", GraphQLString.type))
}
