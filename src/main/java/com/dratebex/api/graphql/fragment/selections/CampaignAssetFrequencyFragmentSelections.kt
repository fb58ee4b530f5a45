package com.dratebex.api.graphql.fragment.selections

import apollo.CompiledField
import apollo.CompiledSelection
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString

object CampaignAssetFrequencyFragmentSelections {
  /**
   * position is read as a String and frequency as an Int. Both may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("position", GraphQLString.type).build(),
    CompiledField.Builder("frequency", GraphQLInt.type).build(),
  )
}
