package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType as SchemaType
import com.apollographql.apollo3.api.ObjectType


class Album {
  companion object {
    /**
     * The literal repeats the class name; renaming the class leaves it unchanged.
     */
    val type: SchemaType = ObjectType.Builder("Album").build()
  }
}
