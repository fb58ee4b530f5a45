/*
 * Describes for the Apollo runtime a query that selects one top-level integer, numberOfMedia, and
 * passes it three arguments taken from operation variables.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object GetNumberOfMediaQuerySelections {
  /**
   * Each argument wraps a CompiledVariable, so its value is found by that variable's name when the
   * operation runs. Nothing is fixed in this list.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("numberOfMedia", GraphQLInt.type).arguments(arrayOf(
      CompiledArgument.Builder("contentType", CompiledVariable("contentType")).build(),
      CompiledArgument.Builder("ownerId", CompiledVariable("ownerId")).build(),
      CompiledArgument.Builder("ownerType", CompiledVariable("ownerType")).build()).toList()).build())
}
