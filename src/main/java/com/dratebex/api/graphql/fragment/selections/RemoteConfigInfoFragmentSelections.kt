package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.Selection
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString

object RemoteConfigInfoFragmentSelections {
  /**
   * Every field is nullable, including featureId and isOn, so a missing flag reads as null rather
   * than off.
   */
  val __root = listOf<Selection>(
    Field2.FieldBuilder("featureId", GraphQLString.type).build(),
    Field2.FieldBuilder("isOn", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("isInExperiment", GraphQLBoolean.type).build(),
    Field2.FieldBuilder("experimentVariationId", GraphQLString.type).build(),
    Field2.FieldBuilder("experimentTrackingKey", GraphQLString.type).build(),
    Field2.FieldBuilder("value", GraphQLString.type).build()
  )
}
