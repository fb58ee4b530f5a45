package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.CustomScalarType


class GraphQLFloat {
  companion object {
    /**
     * Built-in Float scalar is paired here with kotlin.Double, a 64-bit type.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
