/*
 * Holds a single Apollo ObjectType for the GraphQL object "AppleSignupResult", built once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class AppleSignupResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("AppleSignupResult").build()
  }
}
