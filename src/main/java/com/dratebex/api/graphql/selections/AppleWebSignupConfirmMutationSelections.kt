package com.dratebex.api.graphql.selections

import util.AdapterUtils
import graphql.Argument.ArgumentBuilder
import graphql.Field.FieldBuilder
import graphql.Selection
import graphql.Variable
import com.dratebex.api.graphql.type.AppleSignupResult
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString

public object AppleWebSignupConfirmMutationSelections {
  /**
   * Plain fields with no __typename or fragment; both are nullable, so a result may carry neither
   * value.
   */
  private val __appleWebSignupConfirm: List<Selection> = listOf(
      FieldBuilder("confirmToken", GraphQLString.type).build(),
      FieldBuilder("loggedIn", GraphQLBoolean.type).build()
  )

  /**
   * The operation must declare a "code" variable for this argument.
   */
  public val __root: List<Selection> = AdapterUtils.withArgumentAndSelections(
      ArgumentBuilder("code", Variable("code")),
      FieldBuilder("appleWebSignupConfirm", AppleSignupResult.type),
      __appleWebSignupConfirm)
}
