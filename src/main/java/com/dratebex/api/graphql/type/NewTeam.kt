/*
 * Holds the Apollo descriptor for the GraphQL object type NewTeam.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class NewTeam {
  companion object {
    val type: ObjectType = ObjectType.Builder("NewTeam").build()
  }
}
