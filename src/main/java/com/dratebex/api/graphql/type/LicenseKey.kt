/*
 * Holds the ObjectType descriptor built under the schema name LicenseKey.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


/**
 * License keys
 */
class LicenseKey {
  companion object {
    val type: ObjectType = ObjectType.Builder("LicenseKey").build()
  }
}
