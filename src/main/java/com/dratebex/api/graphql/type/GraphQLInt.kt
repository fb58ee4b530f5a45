/*
 * Pairs the built-in Int scalar with kotlin.Int, a 32-bit type.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.CustomScalarType


class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
