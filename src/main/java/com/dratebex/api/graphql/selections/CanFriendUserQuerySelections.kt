/*
 * Describes the canFriendUser query as one nullable CanFriendUserType field, keyed by the
 * targetUserId variable. Beneath it, the non-null __typename is selected alongside the shared
 * CanFriendUserType fragment's fields.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.CanFriendUserTypeFragmentSelections
import com.dratebex.api.graphql.type.CanFriendUserType
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object CanFriendUserQuerySelections {
  /**
   * Declared before __root so it is already set when __root is built. When the returned __typename
   * is "CanFriendUserType", the fragment's one possible type matches and its selections are
   * included.
   */
  private val __canFriendUser: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("CanFriendUserType", listOf("CanFriendUserType")).apply {
        this.selections(CanFriendUserTypeFragmentSelections.__root)
      }.build()
  )

  /**
   * A null canFriendUser is allowed by the nullable type, in which case none of the nested
   * selections are read.
   */
  public val __root: List<CompiledSelection> = listOf(CompiledField.Builder("canFriendUser", CanFriendUserType.type).arguments(listOf(CompiledArgument.Builder("targetUserId", CompiledVariable("targetUserId")).build())).selections(__canFriendUser).build())
}
