/*
 * Requests the two nullable scalar fields of a campaign asset frequency: position as a string and
 * frequency as an int.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object CampaignAssetFrequencyFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("position", GraphQLString.type).build(),
    CompiledField.Builder("frequency", GraphQLInt.type).build(),
  )
}
