/*
 * Compiled selection for the post-approve mutation: postApprove takes postId and teamId from
 * operation variables of the same names.
 */
package com.dratebex.api.graphql.selections



import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object PostApproveMutationSelections {
  /**
   * The result is a nullable String scalar, so there are no nested selections.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("postApprove", GraphQLString.type).arguments(arrayOf(
      CompiledArgument.Builder("postId", CompiledVariable("postId")).build(),
      CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build()
      ).toList()).build())
}
