/*
 * Models the loginGenerateLoginToken mutation for Apollo as one nullable String field.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

object GenerateLoginTokenMutationSelections {
  /**
   * requestToken is taken from the like-named operation variable at execution time; the result has
   * no sub-fields.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("loginGenerateLoginToken", GraphQLString.type)
    .arguments(listOf(
        CompiledArgument.Builder("requestToken", CompiledVariable("requestToken")).build()
    )).build()
  )
}
