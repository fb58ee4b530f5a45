/*
 * Describes for the Apollo runtime a query for the scheduled messages of one chat, chosen by the
 * chatId variable. Each message in the list uses ScheduledMessageFragmentSelections.
 */
package com.dratebex.api.graphql.selections

import com.dratebex.api.graphql.fragment.selections.ScheduledMessageFragmentSelections
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.ScheduledMessage
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetScheduledMessagesQuerySelections {
  /**
   * Each element needs a non-null __typename so that it can be matched to ScheduledMessage, the
   * only type the fragment names.
   */
  private val __scheduledMessages: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
      CompiledFragment.Builder("ScheduledMessage", listOf("ScheduledMessage")).apply { selections(ScheduledMessageFragmentSelections.__root) }.build()
  )

  /**
   * The result has the type list of ScheduledMessage, so __scheduledMessages applies to every
   * element. chatId is the only argument, and it comes from the operation's variables.
   */
  val __root: List<CompiledSelection> = listOf(CompiledField.Builder("scheduledMessages", ScheduledMessage.type.list()).arguments(listOf(CompiledArgument.Builder("chatId",
      CompiledVariable("chatId")).build())).selections(__scheduledMessages).build())
}
