package com.dratebex.api.graphql.selections

import A0.t0_2
import S6.q_2
import S6.r_2
import S6.x_2
import S6.z_2
import com.dratebex.api.graphql.type.GraphQLString

/**
 * The field name is "chatRename", not this object's name. Arguments stay in alphabetical order,
 * each closed with .a().
 */
public object SetChatRenameMutationSelections {
  // Root mutation field together with its arguments
  public val __root: List<x_2> = r_2.a_2(
      "chatRename",
      GraphQLString.type ).let { field ->
    t0_2.x(
      arrayOf<q_2>(
        q_2.a_2("chatId", z_2("chatId")).a(),
        q_2.a_2("chatTitle", z_2("chatTitle")).a()
      ),
      field
    )
  }
}
