/*
 * Holds the Apollo descriptor for the GraphQL object type Folder.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class Folder {
  companion object {
    val type: ObjectType = ObjectType.Builder("Folder").build()
  }
}
