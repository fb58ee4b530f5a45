package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType as SchemaType
import com.apollographql.apollo3.api.ObjectType


class EventDetail {
  companion object {
    /**
     * The literal repeats the class name and won't follow a rename.
     */
    val type: SchemaType = ObjectType.Builder("EventDetail").build()
  }
}
