/*
 * Describes the appleWebSignupConfirm mutation. It is one nullable AppleSignupResult field taking
 * the code variable, from which only two scalars are read.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.AppleSignupResult
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object AppleWebSignupConfirmMutationSelections {
  /**
   * Both scalars are nullable: confirmToken is a String and loggedIn is a Boolean. Unlike the
   * fragment-based selections, no __typename is requested here.
   */
  private val __appleWebSignupConfirm: List<CompiledSelection> = listOf(
      CompiledField.Builder("confirmToken", GraphQLString.type).build(),
      CompiledField.Builder("loggedIn", GraphQLBoolean.type).build()
  )

  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("appleWebSignupConfirm", AppleSignupResult.type).arguments(listOf(CompiledArgument.Builder("code", CompiledVariable("code")).build())).selections(__appleWebSignupConfirm).build())
}
