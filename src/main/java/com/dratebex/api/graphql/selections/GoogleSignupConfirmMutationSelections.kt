package com.dratebex.api.graphql.selections

import util.AdapterUtils

import compiled.Argument
import compiled.Field
import compiled.Selection
import compiled.Variable

import com.dratebex.api.graphql.type.GoogleSignupResult
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString

public object GoogleSignupConfirmMutationSelections {
  /**
   * Both result fields are nullable scalars, so callers must handle a missing confirmToken or
   * loggedIn.
   */
  private val __googleWebSignupConfirm: List<Selection> = listOf(
    Field.FieldBuilder("confirmToken", GraphQLString.type).build(),
    Field.FieldBuilder("loggedIn", GraphQLBoolean.type).build()
  )

  /**
   * code binds the same-named operation variable.
   */
  public val __root: List<Selection> = AdapterUtils.fieldWithArgument(Argument.ArgumentBuilder("code", Variable("code")),
      Field.FieldBuilder("googleWebSignupConfirm", GoogleSignupResult.type), __googleWebSignupConfirm)
}
