package com.dratebex.api.graphql.type
import com.apollographql.apollo3.api.ObjectType as SchemaType
import com.apollographql.apollo3.api.ObjectType


/**
 * Schema type is looked up once, by the literal name "File".
 */
class File {
  companion object {
    val type: SchemaType = ObjectType.Builder("File").build()
  }
}
