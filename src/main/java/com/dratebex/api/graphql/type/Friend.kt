package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType as SchemaType
import com.apollographql.apollo3.api.ObjectType


/**
 * The lookup uses the literal "Friend", independent of this class name.
 */
class Friend {
  companion object {
    val type: SchemaType = ObjectType.Builder("Friend").build()
  }
}
