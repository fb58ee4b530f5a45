/*
 * Lays out the root field userConfirmPhoneNumber, which has three alphabetical arguments, each
 * bound to the variable of the same name, and returns the nullable object type User. Its
 * sub-selection is __typename plus an inline fragment on User built from
 * UserFragmentSelections.__root.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.UserFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object SetUserConfirmPhoneNumberMutationSelections {
  /**
   * This list is declared ahead of __root because object properties initialize in order.
   * __typename is non-null here, and it lets the fragment's fields apply only when the type name
   * is User.
   */
  private val __userConfirmPhoneNumber: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "__typename",
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      "User",
      listOf(
        "User"
      )
    ).let { builder ->
      builder.selections(UserFragmentSelections.__root)
      // let yields the built fragment, not the builder, as the list element.
      builder.build()
    }
  )

  // Root mutation field together with its arguments and sub-selections
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "userConfirmPhoneNumber",
      User.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("phoneNumber", CompiledVariable("phoneNumber")).build(),
        CompiledArgument.Builder("phoneNumberCountryCode", CompiledVariable("phoneNumberCountryCode")).build(),
        CompiledArgument.Builder("token", CompiledVariable("token")).build()
      ).toList()).selections(__userConfirmPhoneNumber).build())
  }
}
