/*
 * Declares the SportType fragment's two leaf fields, an integer id and a string name. Both are
 * nullable, and there are no nested objects.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object SportTypeFragmentSelections {
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder("id", GraphQLInt.type).build(),
    CompiledField.Builder("name", GraphQLString.type).build()
  )
}
