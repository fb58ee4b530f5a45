/*
 * Holds one ObjectType descriptor named VideoAnnotation, built once in the companion object.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class VideoAnnotation {
  companion object {
    val type: ObjectType = ObjectType.Builder("VideoAnnotation").build()
  }
}
