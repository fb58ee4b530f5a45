package com.dratebex.api.graphql.selections

import A0.AdapterUtils
import S6.Argument
import S6.Field2
import S6.InlineFragment
import S6.Selection
import S6.TypeWrapper
import S6.Variable
import com.dratebex.api.graphql.fragment.selections.ChatParticipantFragmentSelections
import com.dratebex.api.graphql.type.ChatParticipant
import com.dratebex.api.graphql.type.GraphQLString

public object RecentFriendsQuerySelections {
  /**
   * Declared before __root, which reads it during object initialization. Moving it below would
   * pass null to the builder.
   */
  private val __recentFriends: List<Selection> = run {
    val __typename =
        Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build()
    val _asChatParticipant =
        InlineFragment.InlineFragmentBuilder("ChatParticipant", listOf("ChatParticipant")).selections(ChatParticipantFragmentSelections.__root).build()

    listOf(__typename, _asChatParticipant)
  }

  public val __root: List<Selection> = run {
    // The single argument is passed as an unbuilt builder, unlike the array form. The
    // recentFriends result is wrapped nullable.
    AdapterUtils.fieldWithArgumentAndSelections(
      Argument.ArgumentBuilder("listLength", Variable("listLength")),
      Field2.FieldBuilder("recentFriends", TypeWrapper.nullable(ChatParticipant.type)),
      __recentFriends)
  }
}
