/*
 * Describes, as Apollo Kotlin compiled selections, which fields a chat message fragment reads:
 * thirteen fields on the message itself, three of which are lists of objects whose sub-fields come
 * from other selection objects. Each nested list first requests __typename and then applies a
 * one-type fragment that reuses that type's __root, so the playlist, upload and like-count shapes
 * are defined once and shared. The private lists sit above __root because object properties
 * initialize in declaration order and __root reads them while it is built.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.ChatMessageLikeCounts
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Upload
import com.dratebex.api.graphql.type.VideoPlaylistSummary
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ChatMessageFragmentSelections {
  /**
   * Sub-selection applied to each playlist element: the non-null __typename lets the runtime
   * compare the object's type with the fragment's type condition before the VideoPlaylistSummary
   * fields apply.
   */
  private val __playlists = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      "VideoPlaylistSummary",
      listOf("VideoPlaylistSummary")
    )
    .apply {
      selections(VideoPlaylistSummaryFragmentSelections.__root)
    }
    .build()
  )

  private val __uploads = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      "Upload",
      listOf("Upload")
    )
    .apply {
      // Reading UploadFragmentSelections.__root here causes that object to be initialized first if
      // it is not already, so its list is complete before this one is built.
      selections(UploadFragmentSelections.__root)
    }
    .build()
  )

  private val __likes = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      "ChatMessageLikeCounts",
      listOf("ChatMessageLikeCounts")
    )
    .apply {
      selections(ChatMessageLikeCountsFragmentSelections.__root)
    }
    .build()
  )

  /**
   * Every field here is nullable because none uses notNull, and the three list fields are nullable
   * lists with nullable elements, so null can appear at both levels.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "chatId",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "createdById",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "deletedAt",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "message",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "messageType",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "modifiedAt",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "playlistDeleted",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "playlists",
      type = VideoPlaylistSummary.type.list()
    )
    .apply {
      selections(__playlists)
    }
    .build(),
    CompiledField.Builder(
      name = "uploadDeleted",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "uploads",
      type = Upload.type.list()
    )
    .apply {
      selections(__uploads)
    }
    .build(),
    CompiledField.Builder(
      name = "likes",
      type = ChatMessageLikeCounts.type.list()
    )
    .apply {
      selections(__likes)
    }
    .build()
  )
}
