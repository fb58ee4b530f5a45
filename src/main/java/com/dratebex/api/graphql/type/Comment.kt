/*
 * Exposes a single shared Apollo ObjectType descriptor named "Comment", built once.
 */
package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


class Comment {
  companion object {
    val type: ObjectType = ObjectType.Builder("Comment").build()
  }
}
