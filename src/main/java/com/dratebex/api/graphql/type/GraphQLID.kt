/*
 * Pairs the built-in ID scalar with kotlin.String, so IDs are strings.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.CustomScalarType


class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
