/*
 * Holds the type descriptor, whose schema name is the lowercase loginMethod, not LoginMethod.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


/**
 * Authentication method
 */
class LoginMethod {
  companion object {
    val type: ObjectType = ObjectType.Builder("loginMethod").build()
  }
}
