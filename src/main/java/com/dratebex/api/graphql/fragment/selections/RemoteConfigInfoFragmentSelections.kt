/*
 * Declares the flat selection set of the RemoteConfigInfo fragment: six nullable scalar fields,
 * four strings and two booleans, with no nested objects. value is declared as a String, so the
 * selection carries no other type for it.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object RemoteConfigInfoFragmentSelections {
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder("featureId", GraphQLString.type).build(),
    CompiledField.Builder("isOn", GraphQLBoolean.type).build(),
    CompiledField.Builder("isInExperiment", GraphQLBoolean.type).build(),
    CompiledField.Builder("experimentVariationId", GraphQLString.type).build(),
    CompiledField.Builder("experimentTrackingKey", GraphQLString.type).build(),
    CompiledField.Builder("value", GraphQLString.type).build()
  )
}
