package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.CustomScalarType


class GraphQLFloat {
  companion object {
    /**
     * Built-in Float scalar is paired here with kotlin.Float, a 32-bit type.
     */
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
