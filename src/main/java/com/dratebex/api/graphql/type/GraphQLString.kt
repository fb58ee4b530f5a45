package com.dratebex.api.graphql.type

import schema.CustomScalarType

class GraphQLString {
  companion object {
    /**
     * String scalar uses kotlin.String; GraphQLID is paired with this same type.
     */
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
