/*
 * Declares the complaintCreate mutation field for Apollo. The server answers with a nullable
 * String scalar, so the field has arguments but no nested selections.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the complaintCreate mutation.
 */
object CreateComplaintMutationSelections {
  /**
   * All four arguments, postId, reason, targetId and token, are bound to operation variables of
   * the same names rather than to literal values.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("complaintCreate", GraphQLString.type).arguments(
      arrayOf(
      CompiledArgument.Builder("postId", CompiledVariable("postId")).build(),
          CompiledArgument.Builder("reason", CompiledVariable("reason")).build(),
          CompiledArgument.Builder("targetId", CompiledVariable("targetId")).build(),
          CompiledArgument.Builder("token", CompiledVariable("token")).build()
      ).toList()).build())
}
