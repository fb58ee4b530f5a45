/*
 * Lists the three scalar fields of a like-count entry as Apollo compiled selections; nothing is
 * nested, so the chat message and search result selections embed this __root directly inside their
 * ChatMessageLikeCounts fragments.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

object ChatMessageLikeCountsFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "likeType",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "currentUser",
      type = GraphQLBoolean.type
    )
    .build()
  )
}
