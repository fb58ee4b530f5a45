package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLFloat
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField.Builder as FieldBuilder
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.list

/**
 * Field set for one video annotation. Clip selections embed this list in their annotation
 * fragment, so a field added here is fetched wherever clips are fetched.
 */
object VideoAnnotationFragmentSelections {
  /**
   * Every field is nullable, including both lists. linePoints is a flat list of floats whose
   * elements may also be null.
   */
  val __root: List<Selection> = listOf(
    FieldBuilder("color", GraphQLString.type).build(),
    FieldBuilder("createdAt", GraphQLString.type).build(),
    FieldBuilder("draggable", GraphQLBoolean.type).build(),
    FieldBuilder("fontSize", GraphQLFloat.type).build(),
    FieldBuilder("height", GraphQLFloat.type).build(),
    FieldBuilder("id", GraphQLString.type).build(),
    FieldBuilder("linePoints", GraphQLFloat.type.list()).build(),
    FieldBuilder("lineTool", GraphQLString.type).build(),
    FieldBuilder("offsetX", GraphQLFloat.type).build(),
    FieldBuilder("offsetY", GraphQLFloat.type).build(),
    FieldBuilder("radius", GraphQLFloat.type).build(),
    FieldBuilder("rotation", GraphQLFloat.type).build(),
    FieldBuilder("scaleX", GraphQLFloat.type).build(),
    FieldBuilder("scaleY", GraphQLFloat.type).build(),
    FieldBuilder("skewX", GraphQLFloat.type).build(),
    FieldBuilder("skewY", GraphQLFloat.type).build(),
    FieldBuilder("tags", GraphQLString.type.list()).build(),
    FieldBuilder("text", GraphQLString.type).build(),
    FieldBuilder("time", GraphQLFloat.type).build(),
    FieldBuilder("type", GraphQLString.type).build(),
    FieldBuilder("updatedAt", GraphQLString.type).build(),
    FieldBuilder("uploadId", GraphQLString.type).build(),
    FieldBuilder("url", GraphQLString.type).build(),
    FieldBuilder("width", GraphQLFloat.type).build(),
    FieldBuilder("x", GraphQLFloat.type).build(),
    FieldBuilder("y", GraphQLFloat.type).build()
  )
}
