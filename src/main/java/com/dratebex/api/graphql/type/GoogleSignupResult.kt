/*
 * Holds the ObjectType descriptor built under the schema name GoogleSignupResult.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


/**
 * Google signup result
 */
class GoogleSignupResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("GoogleSignupResult").build()
  }
}
