package com.dratebex.api.graphql.selections

import util.AdapterUtils
import compiled.Argument
import compiled.Field2
import compiled.InlineFragment
import compiled.Selection
import compiled.TypeWrapper
import compiled.Variable
import com.dratebex.api.graphql.fragment.selections.ScheduledMessageFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.ScheduledMessage

object GetScheduledMessagesQuerySelections {
  /**
   * Fragment fields apply only when __typename is ScheduledMessage.
   */
  private val __scheduledMessages: List<Selection> = listOf(
      Field2.FieldBuilder("__typename", TypeWrapper.notNull(GraphQLString.type)).build(),
      InlineFragment.InlineFragmentBuilder("ScheduledMessage", listOf("ScheduledMessage")).apply { selections(ScheduledMessageFragmentSelections.__root) }.build()
  )

  /**
   * Only chatId is passed, with no paging arguments, so the whole list for that chat is selected.
   */
  val __root: List<Selection> = AdapterUtils.fieldWithArg(Argument.ArgumentBuilder("chatId",
      Variable("chatId")),
      Field2.FieldBuilder("scheduledMessages", TypeWrapper.list(ScheduledMessage.type)),
      __scheduledMessages)
}
