package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.s_2
import S6.t_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.fragment.selections.UserFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User

/**
 * Returns User. The layout matches SetUserConfirm, with the User fragment in place of Team.
 */
public object SetUserConfirmPhoneNumberMutationSelections {
  /**
   * Declared before __root so that it is already initialized when __root's initializer reads it.
   */
  private val __userConfirmPhoneNumber: List<x_2> = listOf(
    r_2.a_2(
      "__typename",
      t_2.b(GraphQLString.type)
    ).b(),
    s_2.a_2(
      "User",
      listOf(
        "User"
      )
    ).let { builder ->
      builder.b(UserFragmentSelections.__root)
      // builder.a() is the let's value and so becomes the list element. Keep it last.
      builder.a()
    }
  )

  // Root mutation field together with its arguments and sub-selections
  public val __root: List<x_2> = r_2.a_2(
      "userConfirmPhoneNumber",
      User.type ).let { field ->
    t0_2.y(
      arrayOf<q_2>(
        q_2.a_2("phoneNumber", z_2("phoneNumber")).a(),
        q_2.a_2("phoneNumberCountryCode", z_2("phoneNumberCountryCode")).a(),
        q_2.a_2("token", z_2("token")).a()
      ),
      field,
      __userConfirmPhoneNumber
    )
  }
}
