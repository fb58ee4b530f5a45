/*
 * Converts the JSON of a chat object to and from a ChatFragment value and the five nested types it
 * holds, for the Apollo runtime. The top adapter accepts fields in whatever order the reader
 * yields them, matching each name to a fixed list by index, and writes all twenty-four fields back
 * in one fixed order. Devices, team, participants, chatViewedBy and lastMessages go through the
 * nested adapters, which the top adapter wraps as buffered objects. Each nested adapter reads
 * __typename, rewinds the reader to the start of the same object and hands the whole object to
 * another fragment's adapter, so that rewind depends on the buffering.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "USELESS_CAST")
/**
 * Stateless holder: every adapter inside is a singleton object with no mutable fields, so one
 * instance serves every call.
 */
object ChatFragmentImpl_ResponseAdapter {
  /**
   * Reads and writes the chat's own fields but opens and closes no JSON object itself, so callers
   * must pass a reader or writer already positioned inside the chat object.
   */
  object ChatFragment : Adapter<com.dratebex.api.graphql.fragment.ChatFragment> {
    /**
     * Position in this list is the code selectName returns, and the when branches in fromJson rely
     * on it: a name added, removed or moved here needs a branch with the matching number, or its
     * value lands in the wrong variable.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "userId",
      "chatTitle",
      "customChatTitle",
      "token",
      "chatType",
      "chatDirection",
      "announcers",
      "createdAt",
      "createdById",
      "deletedAt",
      "modifiedAt",
      "viewedAt",
      "fullTeam",
      "lastMessage",
      "devices",
      "team",
      "participants",
      "chatViewedBy",
      "lastMessages",
      "blocks",
      "isBlockedBy",
      "isMuted",
      "numberScheduledMessages"
    )

    /**
     * Fills one local per field as names arrive, then builds the value once the loop ends. Keys
     * may come in any order, and a key sent twice keeps its last value. For example, {"isMuted":
     * true, "id": "c1"} sets _isMuted on branch 22, then _id on branch 0, and leaves the other 22
     * fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatFragment {
      // Every local starts as null, which is also the result for any field the JSON leaves out; no
      // field is required.
      var _id: String? = null
      var _userId: String? = null
      var _chatTitle: String? = null
      var _customChatTitle: String? = null
      var _token: String? = null
      var _chatType: String? = null
      var _chatDirection: String? = null
      var _announcers: List<String?>? = null
      var _createdAt: String? = null
      var _createdById: String? = null
      var _deletedAt: String? = null
      var _modifiedAt: String? = null
      var _viewedAt: String? = null
      var _fullTeam: Boolean? = null
      var _lastMessage: String? = null
      var _devices: List<com.dratebex.api.graphql.fragment.ChatFragment.Device?>? = null
      var _team: com.dratebex.api.graphql.fragment.ChatFragment.Team? = null
      var _participants: List<com.dratebex.api.graphql.fragment.ChatFragment.Participant?>? = null
      var _chatViewedBy: List<com.dratebex.api.graphql.fragment.ChatFragment.ChatViewedBy?>? = null
      var _lastMessages: List<com.dratebex.api.graphql.fragment.ChatFragment.LastMessage?>? = null
      var _blocks: List<String?>? = null
      var _isBlockedBy: List<String?>? = null
      var _isMuted: Boolean? = null
      var _numberScheduledMessages: Int? = null
      // Runs once per recognised name; the first result outside 0..23 from selectName ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _chatTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _customChatTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _chatType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _chatDirection = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A nullable list of nullable strings: the whole value may be null, and so may each
          // element, as in ["a", null].
          7 -> _announcers = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          8 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _createdById = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _deletedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> _modifiedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          12 -> _viewedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _fullTeam = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          14 -> _lastMessage = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Read from the inside out: each element goes through Device wrapped as a buffered
          // object, the element may be null, and then the list itself may be null. Buffering is
          // what lets Device.fromJson rewind within the element.
          15 -> _devices = Device.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // One object rather than a list, so only the object wrapper and one nullable layer
          // apply.
          16 -> _team = Team.obj(true).nullable().fromJson(reader, customScalarAdapters)
          17 -> _participants = Participant.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Elements use the same participant fragment as branch 17 but are built as ChatViewedBy
          // values.
          18 -> _chatViewedBy = ChatViewedBy.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          19 -> _lastMessages = LastMessage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          20 -> _blocks = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          21 -> _isBlockedBy = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          22 -> _isMuted = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The only integer field; it reads through the nullable Int adapter, so a JSON null
          // gives null.
          23 -> _numberScheduledMessages = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All constructor arguments are nullable here, so an empty object still builds a value with
      // every field null.
      return com.dratebex.api.graphql.fragment.ChatFragment(
        id = _id,
        userId = _userId,
        chatTitle = _chatTitle,
        customChatTitle = _customChatTitle,
        token = _token,
        chatType = _chatType,
        chatDirection = _chatDirection,
        announcers = _announcers,
        createdAt = _createdAt,
        createdById = _createdById,
        deletedAt = _deletedAt,
        modifiedAt = _modifiedAt,
        viewedAt = _viewedAt,
        fullTeam = _fullTeam,
        lastMessage = _lastMessage,
        devices = _devices,
        team = _team,
        participants = _participants,
        chatViewedBy = _chatViewedBy,
        lastMessages = _lastMessages,
        blocks = _blocks,
        isBlockedBy = _isBlockedBy,
        isMuted = _isMuted,
        numberScheduledMessages = _numberScheduledMessages
      )
    }

    /**
     * Writes every field, null or not, in the same order as RESPONSE_NAMES; a null property is
     * written as a JSON null through the nullable adapters rather than skipped. Each writer.name
     * call must stay directly before its value call, since the writer pairs a name with the next
     * value.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatFragment,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("userId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)

      writer.name("chatTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatTitle)

      writer.name("customChatTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.customChatTitle)

      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)

      writer.name("chatType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatType)

      writer.name("chatDirection")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatDirection)

      writer.name("announcers")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.announcers)

      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("createdById")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdById)

      writer.name("deletedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deletedAt)

      writer.name("modifiedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)

      writer.name("viewedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.viewedAt)

      writer.name("fullTeam")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.fullTeam)

      writer.name("lastMessage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastMessage)

      writer.name("devices")
      // Must use the same adapter chain as the matching fromJson branch, so that a written chat
      // reads back into equal values.
      Device.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.devices)

      writer.name("team")
      Team.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)

      writer.name("participants")
      Participant.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.participants)

      writer.name("chatViewedBy")
      ChatViewedBy.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.chatViewedBy)

      writer.name("lastMessages")
      LastMessage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.lastMessages)

      writer.name("blocks")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.blocks)

      writer.name("isBlockedBy")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.isBlockedBy)

      writer.name("isMuted")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMuted)

      writer.name("numberScheduledMessages")
      // Last field; the enclosing object is closed by the caller, not here.
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.numberScheduledMessages)
    }
  }

  /**
   * Nested adapter for the team object; its data lives in the team-info fragment, and only
   * __typename is kept directly.
   */
  object Team : Adapter<com.dratebex.api.graphql.fragment.ChatFragment.Team> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Reads in two passes over the same JSON object: the first picks up __typename and stops, the
     * second lets the fragment adapter read the whole object from its start.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatFragment.Team {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Uses the non-null String adapter, so a JSON null for __typename fails here instead of
          // giving null.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the reader to the first name of this object; without it the fragment adapter would
      // begin after __typename and miss any fields before it. This needs the buffered reader that
      // the obj(true) wrappers in ChatFragment supply.
      reader.rewind()
      val chatTeamInfoFragment = ChatTeamInfoFragmentImpl_ResponseAdapter.ChatTeamInfoFragment.fromJson(reader, customScalarAdapters)

      // Throws a NullPointerException if the object had no __typename key, since the variable then
      // stays null.
      return com.dratebex.api.graphql.fragment.ChatFragment.Team(
        __typename = __typename!!,
        chatTeamInfoFragment = chatTeamInfoFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatFragment.Team,
    ) {
      // __typename is written first, and then the fragment writes its fields into the same open
      // object rather than a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ChatTeamInfoFragmentImpl_ResponseAdapter.ChatTeamInfoFragment.toJson(writer, customScalarAdapters, value.chatTeamInfoFragment)
    }
  }

  /**
   * Same two-pass read as Team, but the object is handed to the participant fragment's adapter.
   */
  object Participant : Adapter<com.dratebex.api.graphql.fragment.ChatFragment.Participant> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatFragment.Participant {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed for the same reason as in Team: the participant fragment reads the object from its
      // start.
      reader.rewind()
      val chatParticipantFragment = ChatParticipantFragmentImpl_ResponseAdapter.ChatParticipantFragment.fromJson(reader, customScalarAdapters)

      return com.dratebex.api.graphql.fragment.ChatFragment.Participant(
        __typename = __typename!!,
        chatParticipantFragment = chatParticipantFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatFragment.Participant,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ChatParticipantFragmentImpl_ResponseAdapter.ChatParticipantFragment.toJson(writer, customScalarAdapters, value.chatParticipantFragment)
    }
  }

  /**
   * Same pattern as Team for each device element, delegating to the user-device fragment.
   */
  object Device : Adapter<com.dratebex.api.graphql.fragment.ChatFragment.Device> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatFragment.Device {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the user-device fragment would start reading after __typename.
      reader.rewind()
      val userDeviceFragment = UserDeviceFragmentImpl_ResponseAdapter.UserDeviceFragment.fromJson(reader, customScalarAdapters)

      return com.dratebex.api.graphql.fragment.ChatFragment.Device(
        __typename = __typename!!,
        userDeviceFragment = userDeviceFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatFragment.Device,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      UserDeviceFragmentImpl_ResponseAdapter.UserDeviceFragment.toJson(writer, customScalarAdapters, value.userDeviceFragment)
    }
  }

  /**
   * Reads and writes exactly as Participant does, including the fragment it delegates to; only the
   * resulting type differs.
   */
  object ChatViewedBy : Adapter<com.dratebex.api.graphql.fragment.ChatFragment.ChatViewedBy> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatFragment.ChatViewedBy {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val chatParticipantFragment = ChatParticipantFragmentImpl_ResponseAdapter.ChatParticipantFragment.fromJson(reader, customScalarAdapters)

      return com.dratebex.api.graphql.fragment.ChatFragment.ChatViewedBy(
        __typename = __typename!!,
        chatParticipantFragment = chatParticipantFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatFragment.ChatViewedBy,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ChatParticipantFragmentImpl_ResponseAdapter.ChatParticipantFragment.toJson(writer, customScalarAdapters, value.chatParticipantFragment)
    }
  }

  /**
   * Same pattern for each lastMessages element, delegating to the chat-message fragment; the
   * single lastMessage field of the chat is a plain string and does not use this adapter.
   */
  object LastMessage : Adapter<com.dratebex.api.graphql.fragment.ChatFragment.LastMessage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatFragment.LastMessage {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Lets the chat-message fragment read the element from its first name, as in the other
      // nested adapters.
      reader.rewind()
      val chatMessageFragment = ChatMessageFragmentImpl_ResponseAdapter.ChatMessageFragment.fromJson(reader, customScalarAdapters)

      return com.dratebex.api.graphql.fragment.ChatFragment.LastMessage(
        __typename = __typename!!,
        chatMessageFragment = chatMessageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatFragment.LastMessage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Message fields go into the element object opened by the caller's obj wrapper, after
      // __typename.
      ChatMessageFragmentImpl_ResponseAdapter.ChatMessageFragment.toJson(writer, customScalarAdapters, value.chatMessageFragment)
    }
  }
}
