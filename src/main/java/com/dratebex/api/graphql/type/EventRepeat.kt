package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType as SchemaType
import com.apollographql.apollo3.api.ObjectType


/**
 * The string passed to schemaType, not the class name, selects the type.
 */
class EventRepeat {
  companion object {
    val type: SchemaType = ObjectType.Builder("EventRepeat").build()
  }
}
