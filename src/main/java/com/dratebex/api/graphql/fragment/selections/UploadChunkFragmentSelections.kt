package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as r_2
import com.apollographql.apollo3.api.CompiledSelection as x_2

/**
 * Flat selection: it has no nested list and no __typename entry.
 */
object UploadChunkFragmentSelections {
  val __root: List<x_2> = listOf(
    r_2.Builder("partNumber", GraphQLInt.type).build(),
    r_2.Builder("signedUrl", GraphQLString.type).build()
  )
}
