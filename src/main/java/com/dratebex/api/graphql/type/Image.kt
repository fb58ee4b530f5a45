/*
 * Holds the Apollo descriptor for the GraphQL object type Image.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class Image {
  companion object {
    val type: ObjectType = ObjectType.Builder("Image").build()
  }
}
