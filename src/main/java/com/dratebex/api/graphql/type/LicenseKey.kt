package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType as SchemaType
import com.apollographql.apollo3.api.ObjectType


/**
 * License keys
 */
class LicenseKey {
  /**
   * The lookup uses the literal name "LicenseKey", not this class name.
   */
  companion object {
    val type: SchemaType = ObjectType.Builder("LicenseKey").build()
  }
}
