/*
 * Describes the media query: a nullable list of Upload objects filtered by clientType,
 * contentType, ownerId and ownerType and paged by page and perPage. Each element selects
 * __typename and the fields of UploadFragmentSelections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.UploadFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Upload
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

public object GetMediaQuerySelections {
  /**
   * Built before __root, which nests it. The Upload fragment applies only when __typename is
   * Upload.
   */
  private val __media: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Upload", listOf("Upload"))
    .selections(UploadFragmentSelections.__root)
    .build()
  )

  /**
   * All six arguments are bound by name to operation variables and listed alphabetically.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("media", Upload.type.list())
    .arguments(listOf(CompiledArgument.Builder("clientType", CompiledVariable("clientType")).build(), CompiledArgument.Builder("contentType", CompiledVariable("contentType")).build(), CompiledArgument.Builder("ownerId", CompiledVariable("ownerId")).build(), CompiledArgument.Builder("ownerType", CompiledVariable("ownerType")).build(), CompiledArgument.Builder("page", CompiledVariable("page")).build(), CompiledArgument.Builder("perPage", CompiledVariable("perPage")).build()))
    .selections(__media)
    .build()
  )
}
