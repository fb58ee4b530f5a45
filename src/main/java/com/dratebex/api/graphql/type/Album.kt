/*
 * Exposes one shared Apollo ObjectType descriptor named "Album", built once per process.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class Album {
  companion object {
    val type: ObjectType = ObjectType.Builder("Album").build()
  }
}
