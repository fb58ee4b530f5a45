/*
 * Lays out the root field setLike, which returns the nullable object type Like and so needs a
 * sub-selection, here only its id.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Like
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object SetLikeMutationSelections {
  /**
   * This list is declared above __root because object properties initialize top to bottom; if it
   * were placed below, __root would read it before it was assigned. The id field is a nullable
   * String.
   */
  private val __setLike: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "id",
      GraphQLString.type
    ).build()
  )

  // Root mutation field together with its argument and sub-selections
  public val __root: List<CompiledSelection> = CompiledField.Builder(
      "setLike",
      Like.type ).let { field ->
    listOf(field.arguments(listOf(CompiledArgument.Builder("postId", CompiledVariable("postId")).build())).selections(__setLike).build())
  }
}
