/*
 * Describes the scheduledMessageUpdate mutation as one nullable String field. Its one input
 * argument is bound to the input variable, and the scalar result has no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object ScheduledMessageUpdateMutationSelections {
  public val __root: List<CompiledSelection> = run {
    listOf(CompiledField.Builder("scheduledMessageUpdate", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build())).build())
  }
}
