/*
 * Declares the postCreate mutation field for Apollo. Its result is a nullable list of nullable
 * Strings, set by wrapping GraphQLString.type in list() without notNull(). The field has no nested
 * selections, and all eleven of its arguments are bound to operation variables of the same names.
 */
package com.dratebex.api.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list

import com.dratebex.api.graphql.type.GraphQLString

/**
 * Selection set of the postCreate mutation.
 */
object CreatePostMutationSelections {
  /**
   * Each argument is a CompiledVariable reference, so values such as scheduledTime or uploads are
   * read from the variables supplied with the operation when it runs.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("postCreate", GraphQLString.type.list()).arguments(
      arrayOf(
      CompiledArgument.Builder("allowComments", CompiledVariable("allowComments")).build(),
          CompiledArgument.Builder("color", CompiledVariable("color")).build(),
          CompiledArgument.Builder("folderId", CompiledVariable("folderId")).build(),
          CompiledArgument.Builder("message", CompiledVariable("message")).build(),
          CompiledArgument.Builder("poll", CompiledVariable("poll")).build(),
          CompiledArgument.Builder("postTypes", CompiledVariable("postTypes")).build(),
          CompiledArgument.Builder("publicPostOptions", CompiledVariable("publicPostOptions")).build(),
          CompiledArgument.Builder("scheduledTime", CompiledVariable("scheduledTime")).build(),
          CompiledArgument.Builder("targetIds", CompiledVariable("targetIds")).build(),
          CompiledArgument.Builder("uploadFromShared", CompiledVariable("uploadFromShared")).build(),
          CompiledArgument.Builder("uploads", CompiledVariable("uploads")).build()
      ).toList()).build())
}
