package com.dratebex.api.graphql.fragment.selections

import apollo.CompiledField
import apollo.CompiledSelection
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString

object CanFriendUserTypeFragmentSelections {
  /**
   * There are only three nullable scalars and no nested object, so no __typename is selected.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("canFriend", GraphQLBoolean.type).build(),
    CompiledField.Builder("lastStatus", GraphQLString.type).build(),
    CompiledField.Builder("targetUserId", GraphQLString.type).build(),
  )
}
