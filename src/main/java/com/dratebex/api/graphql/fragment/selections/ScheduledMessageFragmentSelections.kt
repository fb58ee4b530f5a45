package com.dratebex.api.graphql.fragment.selections

import graphql.Field2
import graphql.InlineFragment
import graphql.Selection
import graphql.TypeWrapper
import com.dratebex.api.graphql.type.Chat
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.Upload
import com.dratebex.api.graphql.type.User

/**
 * chat, uploads and createdBy are declared before __root because object properties initialize top
 * to bottom and __root reads them.
 */
object ScheduledMessageFragmentSelections {
  private val chat = listOf<Selection>(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder(
      "Chat",
      listOf(
        "Chat"
      )
    )
    .selections(ChatFragmentSelections.__root)
    .build()
  )

  private val uploads = listOf<Selection>(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder(
      "Upload",
      listOf(
        "Upload"
      )
    )
    .selections(UploadFragmentSelections.__root)
    .build()
  )

  private val createdBy = listOf<Selection>(
    Field2.FieldBuilder("__typename", TypeWrapper.nonNull(GraphQLString.type)).build(),
    InlineFragment.InlineFragmentBuilder(
      "User",
      listOf(
        "User"
      )
    )
    .selections(UserFragmentSelections.__root)
    .build()
  )

  /**
   * chatId is selected alongside the chat object, so the id is still there when chat comes back
   * null. Only uploads is a list; createdBy is a single User.
   */
  val __root = listOf<Selection>(
    Field2.FieldBuilder("id", GraphQLString.type).build(),
    Field2.FieldBuilder("chatId", GraphQLString.type).build(),
    Field2.FieldBuilder("chat", Chat.type).selections(chat).build(),
    Field2.FieldBuilder("message", GraphQLString.type).build(),
    Field2.FieldBuilder("uploads", TypeWrapper.list(Upload.type)).selections(uploads).build(),
    Field2.FieldBuilder("createdAt", GraphQLString.type).build(),
    Field2.FieldBuilder("createdBy", User.type).selections(createdBy).build(),
    Field2.FieldBuilder("scheduledTime", GraphQLString.type).build()
  )
}
