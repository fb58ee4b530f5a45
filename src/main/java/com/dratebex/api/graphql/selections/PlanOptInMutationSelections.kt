package com.dratebex.api.graphql.selections

import util.AdapterUtils

import compiled.Argument
import compiled.Field
import compiled.Selection
import compiled.Variable

import com.dratebex.api.graphql.type.GraphQLString

public object PlanOptInMutationSelections {
  /**
   * optIn and planName bind same-named variables; the result is a nullable String scalar.
   */
  public val __root: List<Selection> = AdapterUtils.scalarFieldWithArguments(arrayOf(
      Argument.ArgumentBuilder("optIn", Variable("optIn")).build(),
      Argument.ArgumentBuilder("planName", Variable("planName")).build()
      ), Field.FieldBuilder("planOptIn", GraphQLString.type))
}
