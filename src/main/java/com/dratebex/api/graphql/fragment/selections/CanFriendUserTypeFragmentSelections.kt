/*
 * Requests three nullable scalar fields describing whether a target user can be friended, along
 * with the last status and that user's id.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object CanFriendUserTypeFragmentSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("canFriend", GraphQLBoolean.type).build(),
    CompiledField.Builder("lastStatus", GraphQLString.type).build(),
    CompiledField.Builder("targetUserId", GraphQLString.type).build(),
  )
}
