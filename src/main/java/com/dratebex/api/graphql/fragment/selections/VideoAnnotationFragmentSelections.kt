/*
 * Lists the scalar fields read for a video annotation so that Apollo can match response or cache
 * data for the VideoAnnotation fragment against this shape. No field here has sub-selections.
 * VideoClipFragmentSelections reuses this list under each element of a clip's annotations.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLFloat
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list

object VideoAnnotationFragmentSelections {
  /**
   * None of these entries is marked notNull, so any value may come back null, including a whole
   * list such as linePoints or tags. Those two lists take nullable items as well, so a linePoints
   * value like [10.0, null, 20.0] fits the declared type. Every other entry is a single Float,
   * Boolean or String.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("color", GraphQLString.type).build(),
    CompiledField.Builder("createdAt", GraphQLString.type).build(),
    CompiledField.Builder("draggable", GraphQLBoolean.type).build(),
    CompiledField.Builder("fontSize", GraphQLFloat.type).build(),
    CompiledField.Builder("height", GraphQLFloat.type).build(),
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("linePoints", GraphQLFloat.type.list()).build(),
    CompiledField.Builder("lineTool", GraphQLString.type).build(),
    CompiledField.Builder("offsetX", GraphQLFloat.type).build(),
    CompiledField.Builder("offsetY", GraphQLFloat.type).build(),
    CompiledField.Builder("radius", GraphQLFloat.type).build(),
    CompiledField.Builder("rotation", GraphQLFloat.type).build(),
    CompiledField.Builder("scaleX", GraphQLFloat.type).build(),
    CompiledField.Builder("scaleY", GraphQLFloat.type).build(),
    CompiledField.Builder("skewX", GraphQLFloat.type).build(),
    CompiledField.Builder("skewY", GraphQLFloat.type).build(),
    CompiledField.Builder("tags", GraphQLString.type.list()).build(),
    CompiledField.Builder("text", GraphQLString.type).build(),
    CompiledField.Builder("time", GraphQLFloat.type).build(),
    CompiledField.Builder("type", GraphQLString.type).build(),
    CompiledField.Builder("updatedAt", GraphQLString.type).build(),
    CompiledField.Builder("uploadId", GraphQLString.type).build(),
    CompiledField.Builder("url", GraphQLString.type).build(),
    CompiledField.Builder("width", GraphQLFloat.type).build(),
    CompiledField.Builder("x", GraphQLFloat.type).build(),
    CompiledField.Builder("y", GraphQLFloat.type).build()
  )
}
