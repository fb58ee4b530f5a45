/*
 * Describes the scheduledMessageCreate mutation as one nullable String field. Its one input
 * argument is bound to the input variable, and there are no sub-selections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object ScheduledMessageCreateMutationSelections {
  public val __root: List<CompiledSelection> = run {
    listOf(CompiledField.Builder("scheduledMessageCreate", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("input", CompiledVariable("input")).build())).build())
  }
}
