/*
 * Holds the Apollo descriptor for the GraphQL object type File.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class File {
  companion object {
    val type: ObjectType = ObjectType.Builder("File").build()
  }
}
