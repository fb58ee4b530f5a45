/*
 * Models the album query for Apollo as a nullable list of Album objects, each read through the
 * shared Album fragment. It reuses the same fragment as the albumMedia selections, so a change to
 * that fragment alters both.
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetAlbumsQuerySelections {
  /**
   * __typename accompanies the fragment so its Album type condition can be tested on each list
   * item.
   */
  private val __album: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull())
    .build(),
    CompiledFragment.Builder("Album", listOf("Album"))
    .selections(AlbumFragmentSelections.__root).build()
  )

  /**
   * The six arguments, albumId through perPage, are each bound to the query variable of the same
   * name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("album", Album.type.list())
    .arguments(listOf(
        CompiledArgument.Builder("albumId", CompiledVariable("albumId")).build(),
        CompiledArgument.Builder("clientType", CompiledVariable("clientType")).build(),
        CompiledArgument.Builder("ownerId", CompiledVariable("ownerId")).build(),
        CompiledArgument.Builder("ownerType", CompiledVariable("ownerType")).build(),
        CompiledArgument.Builder("page", CompiledVariable("page")).build(),
        CompiledArgument.Builder("perPage", CompiledVariable("perPage")).build()
    ))
    .selections(__album).build()
  )
}
