/*
 * Declares the four nullable string fields a location fragment selects: city, state or province,
 * postal code and country, with no nested objects or type checks.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object LocationFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("city", GraphQLString.type).build(),
    CompiledField.Builder("stateProvince", GraphQLString.type).build(),
    CompiledField.Builder("postalCode", GraphQLString.type).build(),
    CompiledField.Builder("country", GraphQLString.type).build(),
  )
}
