/*
 * Pairs the built-in Boolean scalar with kotlin.Boolean.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.CustomScalarType


class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
