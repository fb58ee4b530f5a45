package com.dratebex.api.graphql.type

import schema.CustomScalarType

class GraphQLInt {
  companion object {
    /**
     * GraphQL Int is signed 32-bit, which matches the range of kotlin.Int.
     */
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
