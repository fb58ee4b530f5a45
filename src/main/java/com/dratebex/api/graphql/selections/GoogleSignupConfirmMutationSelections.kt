/*
 * Compiled selection tree for the Google sign-up confirmation mutation. googleWebSignupConfirm
 * takes a code argument from the operation variable of the same name.
 */
package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.type.GoogleSignupResult
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object GoogleSignupConfirmMutationSelections {
  /**
   * Two nullable scalars listed directly, with no __typename or fragment, so any new result field
   * must be added here by hand.
   */
  private val __googleWebSignupConfirm: List<CompiledSelection> = listOf(
    CompiledField.Builder("confirmToken", GraphQLString.type).build(),
    CompiledField.Builder("loggedIn", GraphQLBoolean.type).build()
  )

  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("googleWebSignupConfirm", GoogleSignupResult.type).arguments(listOf(CompiledArgument.Builder("code", CompiledVariable("code")).build())).selections(__googleWebSignupConfirm).build())
}
