/*
 * Declares which fields the ScheduledMessage fragment selects: eight fields, of which chat,
 * uploads and createdBy descend into the Chat, Upload and User fragments through private wrapper
 * lists. Each wrapper selects a non-null __typename before the fragment, so the runtime can match
 * it against the fragment's single possible type.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.Chat
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Upload
import com.dratebex.api.graphql.type.User
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ScheduledMessageFragmentSelections {
  private val chat = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "Chat",
      listOf(
        "Chat"
      )
    )
    .selections(ChatFragmentSelections.__root)
    .build()
  )

  /**
   * uploads is declared with .list() in __root, so this selection is applied to each element of
   * the list rather than to one object.
   */
  private val uploads = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "Upload",
      listOf(
        "Upload"
      )
    )
    .selections(UploadFragmentSelections.__root)
    .build()
  )

  private val createdBy = listOf<CompiledSelection>(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      "User",
      listOf(
        "User"
      )
    )
    .selections(UserFragmentSelections.__root)
    .build()
  )

  /**
   * chatId is selected as its own field next to the chat object, so a response can carry the id
   * even when chat itself is null. The three wrapper lists above must stay declared before this
   * property.
   */
  val __root = listOf<CompiledSelection>(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("chatId", GraphQLString.type).build(),
    CompiledField.Builder("chat", Chat.type).selections(chat).build(),
    CompiledField.Builder("message", GraphQLString.type).build(),
    CompiledField.Builder("uploads", Upload.type.list()).selections(uploads).build(),
    CompiledField.Builder("createdAt", GraphQLString.type).build(),
    CompiledField.Builder("createdBy", User.type).selections(createdBy).build(),
    CompiledField.Builder("scheduledTime", GraphQLString.type).build()
  )
}
