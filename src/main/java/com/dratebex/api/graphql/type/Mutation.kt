package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType


/**
 * Mutations for creating, editing or deleting data
 */
class Mutation {
  companion object {
    /**
     * Root type for mutation operations, looked up by the name "Mutation".
     */
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
