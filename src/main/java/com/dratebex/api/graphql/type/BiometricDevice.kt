package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType as SchemaType
import com.apollographql.apollo3.api.ObjectType


class BiometricDevice {
  companion object {
    /**
     * This string must be edited by hand if the class is renamed.
     */
    val type: SchemaType = ObjectType.Builder("BiometricDevice").build()
  }
}
