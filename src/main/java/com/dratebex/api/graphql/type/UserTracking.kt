package com.dratebex.api.graphql.type

import graphql.SchemaType
import util.AdapterUtils

class UserTracking {
  companion object {
    /**
     * Holds only the schema type named "UserTracking"; this class declares no fields.
     */
    val type: SchemaType = AdapterUtils.objectType("UserTracking")
  }
}
