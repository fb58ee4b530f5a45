package com.dratebex.api.graphql.type

import com.apollographql.apollo3.api.CustomScalarType

class Date {
  companion object {
    val type: CustomScalarType = CustomScalarType("Date", "kotlin.String")
  }
}
