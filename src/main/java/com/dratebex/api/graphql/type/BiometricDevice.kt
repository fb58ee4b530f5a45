/*
 * Provides one shared Apollo ObjectType descriptor, named "BiometricDevice", for schema lookups.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class BiometricDevice {
  companion object {
    val type: ObjectType = ObjectType.Builder("BiometricDevice").build()
  }
}
