/*
 * Describes the scheduledMessageDelete mutation as one nullable String field with a single
 * argument.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object ScheduledMessageDeleteMutationSelections {
  public val __root: List<CompiledSelection> = run {
    // The argument is named scheduledMessageId but reads the variable named id, so renaming the
    // operation variable means changing CompiledVariable here.
    listOf(CompiledField.Builder("scheduledMessageDelete", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("scheduledMessageId", CompiledVariable("id")).build())).build())
  }
}
