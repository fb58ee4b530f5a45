/*
 * Selects, for one upload chunk, its nullable integer part number and its nullable signed URL
 * string, with no nested objects or fragments.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object UploadChunkFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("partNumber", GraphQLInt.type).build(),
    CompiledField.Builder("signedUrl", GraphQLString.type).build()
  )
}
