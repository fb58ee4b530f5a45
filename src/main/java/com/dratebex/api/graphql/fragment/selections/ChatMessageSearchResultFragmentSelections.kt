/*
 * Describes a chat message search hit as Apollo compiled selections: the same thirteen message
 * fields, in the same order and with the same nested playlist, upload and like-count shapes as
 * ChatMessageFragmentSelections, followed by chatTitle, teamName, teamId and the creating User.
 * Its helper lists are separate copies rather than references to the chat message object's private
 * ones, so a change to one fragment's nested shape does not carry over to the other. Each helper
 * list is declared before __root so it is already initialized when __root is built.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.ChatMessageLikeCounts
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Upload
import com.dratebex.api.graphql.type.User
import com.dratebex.api.graphql.type.VideoPlaylistSummary
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ChatMessageSearchResultFragmentSelections {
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
   * Creator sub-selection, the only nested shape here that the plain chat message selections lack;
   * it reuses UserFragmentSelections.__root the same way the chat message like selections do.
   */
  private val __createdBy = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      "User",
      listOf("User")
    )
    .apply {
      selections(UserFragmentSelections.__root)
    }
    .build()
  )

  /**
   * Seventeen fields in all; the first thirteen mirror the chat message selections by hand, so a
   * field added there does not appear here unless it is added to this list too.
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
    .build(),
    CompiledField.Builder(
      name = "chatTitle",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "teamName",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "teamId",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "createdBy",
      type = User.type
    )
    .apply {
      // createdBy is a single nullable User, so __createdBy describes one object, whereas the
      // playlists, uploads and likes helpers describe each element of their lists.
      selections(__createdBy)
    }
    .build()
  )
}
