/*
 * Describes the restoreJobCreate mutation as one nullable String field. Its single jobType
 * argument is bound to the jobType variable and passed as a one-element list.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object RestoreJobCreateMutationSelections {
  public val __root: List<CompiledSelection> = run {
    listOf(CompiledField.Builder("restoreJobCreate", GraphQLString.type).arguments(listOf(CompiledArgument.Builder("jobType", CompiledVariable("jobType")).build())).build())
  }
}
