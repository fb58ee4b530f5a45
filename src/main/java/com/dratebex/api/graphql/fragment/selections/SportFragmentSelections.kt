/*
 * Declares the Sport fragment's selections: an integer id, a name, and a list of types whose
 * elements are read through the SportType fragment. Unlike most ids in these fragments, id here is
 * a GraphQLInt rather than a string.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.SportType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object SportFragmentSelections {
  /**
   * For each element under types whose __typename is SportType, SportTypeFragmentSelections
   * applies and adds its id and name.
   */
  private val types = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "SportType",
      listOf(
        "SportType"
      )
    )
    .selections(SportTypeFragmentSelections.__root)
    .build()
  )

  val __root = listOf<CompiledSelection>(
    CompiledField.Builder("id", GraphQLInt.type).build(),
    CompiledField.Builder("name", GraphQLString.type).build(),
    CompiledField.Builder("types", SportType.type.list()).selections(types).build()
  )
}
