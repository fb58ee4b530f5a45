package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField as Field2
import com.apollographql.apollo3.api.CompiledSelection as Selection

object RemoteConfigInfoFragmentSelections {
  /**
   * Every field is nullable, including featureId and isOn, so a missing flag reads as null rather
   * than off.
   */
  val __root = listOf<Selection>(
    Field2.Builder("featureId", GraphQLString.type).build(),
    Field2.Builder("isOn", GraphQLBoolean.type).build(),
    Field2.Builder("isInExperiment", GraphQLBoolean.type).build(),
    Field2.Builder("experimentVariationId", GraphQLString.type).build(),
    Field2.Builder("experimentTrackingKey", GraphQLString.type).build(),
    Field2.Builder("value", GraphQLString.type).build()
  )
}
