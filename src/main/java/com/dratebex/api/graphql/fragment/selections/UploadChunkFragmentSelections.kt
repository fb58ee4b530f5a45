package com.dratebex.api.graphql.fragment.selections

import S6.r_2
import S6.x_2
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString

/**
 * Flat selection: it has no nested list and no __typename entry.
 */
object UploadChunkFragmentSelections {
  val __root: List<x_2> = listOf(
    r_2.a_2("partNumber", GraphQLInt.type).b(),
    r_2.a_2("signedUrl", GraphQLString.type).b()
  )
}
