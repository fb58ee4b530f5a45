/*
 * Declares the fields requested for a chat. These are flat nullable strings, flags, string lists
 * and a count, plus five object-valued fields. Each object-valued field gets its own private
 * sub-selection, which pairs a non-null __typename with another fragment's root selections under
 * that type's condition. The nested shapes therefore follow UserDeviceFragmentSelections,
 * ChatTeamInfoFragmentSelections, ChatParticipantFragmentSelections and
 * ChatMessageFragmentSelections, and editing any of those changes what a chat query fetches.
 */
package com.dratebex.api.graphql.fragment.selections

import com.dratebex.api.graphql.type.ChatMessage
import com.dratebex.api.graphql.type.ChatParticipant
import com.dratebex.api.graphql.type.ChatTeamInfo
import com.dratebex.api.graphql.type.GraphQLBoolean
import com.dratebex.api.graphql.type.GraphQLInt
import com.dratebex.api.graphql.type.GraphQLString
import com.dratebex.api.graphql.type.UserDevice
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ChatFragmentSelections {
  /**
   * Applied to each element of the devices list.
   */
  private val __devices: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("UserDevice", listOf("UserDevice")).
        selections(UserDeviceFragmentSelections.__root).build(),
  )

  /**
   * Applied to the single team object, which is the only non-list object field in __root.
   */
  private val __team: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ChatTeamInfo", listOf("ChatTeamInfo")).
        selections(ChatTeamInfoFragmentSelections.__root).build(),
  )

  /**
   * Applied to each element of the participants list.
   */
  private val __participants: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ChatParticipant", listOf("ChatParticipant")).
        selections(ChatParticipantFragmentSelections.__root).build(),
  )

  /**
   * Same content as __participants but kept as a separate list, applied to each element of
   * chatViewedBy.
   */
  private val __chatViewedBy: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ChatParticipant", listOf("ChatParticipant")).
        selections(ChatParticipantFragmentSelections.__root).build(),
  )

  /**
   * Applied to each element of the lastMessages list.
   */
  private val __lastMessages: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("ChatMessage", listOf("ChatMessage")).
        selections(ChatMessageFragmentSelections.__root).build(),
  )

  /**
   * No entry is marked notNull, so every chat field, list and list element may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLString.type).build(),
    CompiledField.Builder("userId", GraphQLString.type).build(),
    CompiledField.Builder("chatTitle", GraphQLString.type).build(),
    CompiledField.Builder("customChatTitle", GraphQLString.type).build(),
    CompiledField.Builder("token", GraphQLString.type).build(),
    CompiledField.Builder("chatType", GraphQLString.type).build(),
    CompiledField.Builder("chatDirection", GraphQLString.type).build(),
    CompiledField.Builder("announcers", GraphQLString.type.list()).build(),
    CompiledField.Builder("createdAt", GraphQLString.type).build(),
    CompiledField.Builder("createdById", GraphQLString.type).build(),
    CompiledField.Builder("deletedAt", GraphQLString.type).build(),
    CompiledField.Builder("modifiedAt", GraphQLString.type).build(),
    CompiledField.Builder("viewedAt", GraphQLString.type).build(),
    CompiledField.Builder("fullTeam", GraphQLBoolean.type).build(),
    CompiledField.Builder("lastMessage", GraphQLString.type).build(),
    CompiledField.Builder("devices", UserDevice.type.list()).selections(__devices).build(),
    CompiledField.Builder("team", ChatTeamInfo.type).selections(__team).build(),
    CompiledField.Builder("participants", ChatParticipant.type.list()).
        selections(__participants).build(),
    CompiledField.Builder("chatViewedBy", ChatParticipant.type.list()).
        selections(__chatViewedBy).build(),
    CompiledField.Builder("lastMessages", ChatMessage.type.list()).
        selections(__lastMessages).build(),
    CompiledField.Builder("blocks", GraphQLString.type.list()).build(),
    CompiledField.Builder("isBlockedBy", GraphQLString.type.list()).build(),
    CompiledField.Builder("isMuted", GraphQLBoolean.type).build(),
    CompiledField.Builder("numberScheduledMessages", GraphQLInt.type).build(),
  )
}
