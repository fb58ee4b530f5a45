/*
 * Describes the friendReject mutation as one nullable String field. Its inviteToken and targetId
 * arguments each read the operation variable of the same name, and it has no sub-selections
 * because the result is a scalar.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

public object RejectFriendMutationSelections {
  public val __root: List<CompiledSelection> = run {
    listOf(CompiledField.Builder("friendReject", GraphQLString.type).arguments(
      arrayOf(
        CompiledArgument.Builder("inviteToken", CompiledVariable("inviteToken")).build(),
        CompiledArgument.Builder("targetId", CompiledVariable("targetId")).build()
      ).toList()).build())
  }
}
