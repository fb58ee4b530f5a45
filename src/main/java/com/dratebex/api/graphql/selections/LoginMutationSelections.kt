package com.dratebex.api.graphql.selections

import util.AdapterUtils

import compiled.Argument
import compiled.Field
import compiled.Selection
import compiled.Variable

import com.dratebex.api.graphql.type.GraphQLString

public object LoginMutationSelections {
  /**
   * Returns a plain nullable String; every argument binds a same-named variable, so the mutation
   * must declare all six.
   */
  public val __root: List<Selection> = AdapterUtils.scalarFieldWithArguments(arrayOf(
      Argument.ArgumentBuilder("loginToken", Variable("loginToken")).build(),
      Argument.ArgumentBuilder("password", Variable("password")).build(),
      Argument.ArgumentBuilder("phoneNumber", Variable("phoneNumber")).build(),
      Argument.ArgumentBuilder("phoneNumberCountryCode",
          Variable("phoneNumberCountryCode")).build(),
      Argument.ArgumentBuilder("userId", Variable("userId")).build(),
      Argument.ArgumentBuilder("verifyOnly", Variable("verifyOnly")).build()
      ), Field.FieldBuilder("login", GraphQLString.type))
}
