package com.dratebex.app.api.graphql.fragment

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter

import json.JsonReader
import json.JsonWriter

/**
 * Reads and writes ChatMessageSearchResultFragment together with its nested CreatedBy author.
 */
object ChatMessageSearchResultFragmentImpl_ResponseAdapter {
  /**
   * Reads the author object: __typename plus whatever CompactUserFragment takes from the same
   * object.
   */
  object CreatedBy : ResponseAdapter<com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment.CreatedBy> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment.CreatedBy {
      var __typename: String? = null

      // Only __typename is picked out here; the loop ends on the first result other than 0.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads its fields from the same object, so start over from its beginning.
      reader.rewind()
      val compactUserFragment = CompactUserFragmentImpl_ResponseAdapter.CompactUserFragment.fromJson(reader, customScalarAdapters)

      // Throws when the author object has no __typename.
      return com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment.CreatedBy(
        __typename = __typename!!,
        compactUserFragment = compactUserFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment.CreatedBy) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object after __typename, under no key of their
      // own.
      CompactUserFragmentImpl_ResponseAdapter.CompactUserFragment.toJson(writer, customScalarAdapters, value.compactUserFragment)
    }
  }

  object ChatMessageSearchResultFragment : ResponseAdapter<com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment> {
    /**
     * Positions here are the branch numbers in fromJson: reordering or inserting a name shifts
     * every later branch, e.g. createdBy is 11.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "chatId",
      "createdAt",
      "createdById",
      "deletedAt",
      "id",
      "message",
      "messageType",
      "modifiedAt",
      "chatTitle",
      "teamName",
      "teamId",
      "createdBy",
    )

    /**
     * Keys absent from the object leave their field null; a key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment {
      var chatId: String? = null
      var createdAt: String? = null
      var createdById: String? = null
      var deletedAt: String? = null
      var id: String? = null
      var message: String? = null
      var messageType: String? = null
      var modifiedAt: String? = null
      var chatTitle: String? = null
      var teamName: String? = null
      var teamId: String? = null
      var createdBy: com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment.CreatedBy? = null

      // Stops on the first selectName result outside 0 to 11.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> chatId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdById = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> deletedAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> message = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> messageType = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> modifiedAt = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> chatTitle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> teamName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> teamId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // createdBy may be null; when present it is read by CreatedBy, which rewinds inside this
          // nested object.
          11 -> createdBy = Adapters.nullable(Adapters.obj(CreatedBy, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment(
        chatId = chatId,
        createdAt = createdAt,
        createdById = createdById,
        deletedAt = deletedAt,
        id = id,
        message = message,
        messageType = messageType,
        modifiedAt = modifiedAt,
        chatTitle = chatTitle,
        teamName = teamName,
        teamId = teamId,
        createdBy = createdBy
      )
    }

    /**
     * Writes all twelve keys in RESPONSE_NAMES order, even for null fields, so parsing then
     * writing adds keys the input lacked.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment) {
      writer.name("chatId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatId)
      writer.name("createdAt")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("createdById")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdById)
      writer.name("deletedAt")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.deletedAt)
      writer.name("id")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("message")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("messageType")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.messageType)
      writer.name("modifiedAt")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
      writer.name("chatTitle")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatTitle)
      writer.name("teamName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamName)
      writer.name("teamId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)
      writer.name("createdBy")
      Adapters.nullable(Adapters.obj(CreatedBy, true)).toJson(writer, customScalarAdapters, value.createdBy)
    }
  }
}
