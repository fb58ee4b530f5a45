package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import schema.SchemaType

/**
 * Friend request
 */
class FriendRequest {
  /**
   * Schema type for "FriendRequest", resolved by name through AdapterUtils.schemaType.
   */
  companion object {
    val type: SchemaType = AdapterUtils.schemaType("FriendRequest")
  }
}
