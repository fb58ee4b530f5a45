/*
 * Builds the selection for the root field userConfirm, which has thirteen arguments and returns
 * the nullable object type Team. Its sub-selection asks for __typename plus an inline fragment on
 * Team, whose fields come from TeamFragmentSelections.__root. The arguments are alphabetical, and
 * each is bound to the variable of the same name.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.TeamFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Team
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object SetUserConfirmMutationSelections {
  /**
   * This list must be declared before __root, because object properties initialize top to bottom
   * and __root passes it to selections(). __typename is non-null, so whenever a Team object is
   * returned its type name is present. The fragment's fields apply only when that name is in the
   * fragment's possible-types list, which here holds only "Team".
   */
  private val __userConfirm: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "__typename",
      GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      "Team",
      listOf(
        "Team"
      )
    ).let { builder ->
      builder.selections(TeamFragmentSelections.__root)
      // The let block returns this built CompiledFragment, so the list holds the fragment itself
      // rather than its builder.
      builder.build()
    }
  )

  // Root mutation field together with its arguments and sub-selections
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "userConfirm",
      Team.type ).let { field ->
    listOf(field.arguments(
      arrayOf<CompiledArgument>(
        CompiledArgument.Builder("birthday", CompiledVariable("birthday")).build(),
        CompiledArgument.Builder("firstName", CompiledVariable("firstName")).build(),
        CompiledArgument.Builder("gender", CompiledVariable("gender")).build(),
        CompiledArgument.Builder("isGoogle", CompiledVariable("isGoogle")).build(),
        CompiledArgument.Builder("lastName", CompiledVariable("lastName")).build(),
        CompiledArgument.Builder("password", CompiledVariable("password")).build(),
        CompiledArgument.Builder("phoneNumber", CompiledVariable("phoneNumber")).build(),
        CompiledArgument.Builder("phoneNumberConfirmToken", CompiledVariable("phoneNumberConfirmToken")).build(),
        CompiledArgument.Builder("phoneNumberCountryCode", CompiledVariable("phoneNumberCountryCode")).build(),
        CompiledArgument.Builder("teamRole", CompiledVariable("teamRole")).build(),
        CompiledArgument.Builder("teamSignupCode", CompiledVariable("teamSignupCode")).build(),
        CompiledArgument.Builder("timezone", CompiledVariable("timezone")).build(),
        CompiledArgument.Builder("token", CompiledVariable("token")).build()
      ).toList()).selections(__userConfirm).build())
  }
}
