/*
 * Spells out the albumMedia query for Apollo: one nullable Album object, read as __typename plus
 * the fields of the shared Album fragment. __root is the public entry, with __albumMedia nested
 * beneath it.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.AlbumFragmentSelections
import com.dratebex.api.graphql.type.Album
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object GetAlbumMediaQuerySelections {
  /**
   * The fragment's type condition is Album, and __typename lets Apollo check it against the
   * returned object.
   */
  private val __albumMedia: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("Album", listOf("Album"))
    .selections(AlbumFragmentSelections.__root).build()
  )

  /**
   * All four arguments come from same-named query variables, passed unchanged.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("albumMedia", Album.type)
    .arguments(listOf(
        CompiledArgument.Builder("clientType", CompiledVariable("clientType")).build(),
        CompiledArgument.Builder("id", CompiledVariable("id")).build(),
        CompiledArgument.Builder("page", CompiledVariable("page")).build(),
        CompiledArgument.Builder("perPage", CompiledVariable("perPage")).build()
    ))
    .selections(__albumMedia).build()
  )
}
