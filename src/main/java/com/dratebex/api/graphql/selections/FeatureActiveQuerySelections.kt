/*
 * Declares the featureActive query field for Apollo: a nullable Boolean scalar with no
 * sub-selections, requested with two arguments.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.dratebex.api.graphql.type.GraphQLBoolean

/**
 * Selection set of the featureActive query.
 */
object FeatureActiveQuerySelections {
  /**
   * GraphQLBoolean.type is not wrapped in notNull(), so null is a valid answer. featureId and
   * teamId come from operation variables of the same names.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("featureActive", GraphQLBoolean.type).arguments(
      arrayOf(
      CompiledArgument.Builder("featureId", CompiledVariable("featureId")).build(),
          CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()
      ).toList()).build())
}
