package com.dratebex.api.graphql.type

import graphql.SchemaType
import util.AdapterUtils

class VideoAnnotation {
  companion object {
    /**
     * Holds only the schema type named "VideoAnnotation"; this class declares no fields.
     */
    val type: SchemaType = AdapterUtils.objectType("VideoAnnotation")
  }
}
