package com.dratebex.api.graphql.type

import helpers.AdapterUtils
import graphqlapi.SchemaType

class ZipProgress {
  companion object {
    /**
     * Only the companion's type is defined, built from this exact name string.
     */
    val type: SchemaType = AdapterUtils.buildObjectType("ZipProgress")
  }
}
