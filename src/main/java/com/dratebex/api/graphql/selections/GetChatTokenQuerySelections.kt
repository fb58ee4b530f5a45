/*
 * Declares a query that reads only chatUserToken, a nullable String, from the nullable user
 * object, with no arguments.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.User
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object GetChatTokenQuerySelections {
  /**
   * Plain field list with no fragment or __typename.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder("chatUserToken", GraphQLString.type)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("user", User.type)
    .selections(__user).build()
  )
}
