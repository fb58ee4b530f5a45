/*
 * Declares the albumCreate mutation field as Apollo compiled selections. The result is a nullable
 * String scalar with no sub-selections, and all six of the field's arguments are bound to
 * operation variables with the same names.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the albumCreate mutation.
 */
object CreateAlbumMutationSelections {
  /**
   * Each argument is paired with its variable by name, from albumName through uploads, so renaming
   * a variable in the operation means renaming it in this list too.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("albumCreate", GraphQLString.type).arguments(
      arrayOf(
      CompiledArgument.Builder("albumName", CompiledVariable("albumName")).build(),
          CompiledArgument.Builder("albumType", CompiledVariable("albumType")).build(),
          CompiledArgument.Builder("isPrivateAlbum", CompiledVariable("isPrivateAlbum")).build(),
          CompiledArgument.Builder("isProfileAlbum", CompiledVariable("isProfileAlbum")).build(),
          CompiledArgument.Builder("teamId", CompiledVariable("teamId")).build(),
          CompiledArgument.Builder("uploads", CompiledVariable("uploads")).build()
      ).toList()).build())
}
