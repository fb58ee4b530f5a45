/*
 * Converts the chat message search result fragment between JSON and Kotlin.
 * ChatMessageSearchResultFragment reads or writes twelve nullable fields in a fixed name order and
 * hands the createdBy object to CreatedBy. CreatedBy takes __typename, rewinds to the start of
 * that object, and lets the compact user fragment adapter read the rest; this relies on the object
 * being buffered, which the obj(true) wrapper used for createdBy provides. Both toJson methods
 * write their fields into an object that the caller has already opened.
 */
package com.dratebex.app.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj



object ChatMessageSearchResultFragmentImpl_ResponseAdapter {
  object CreatedBy : Adapter<com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment.CreatedBy> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    /**
     * Reads only __typename before rewinding; if __typename is missing, the !! below throws a
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment.CreatedBy {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment reads its fields from the same object, so start over from its beginning.
      reader.rewind()
      val compactUserFragment = CompactUserFragmentImpl_ResponseAdapter.CompactUserFragment.fromJson(reader, customScalarAdapters)

      return com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment.CreatedBy(
        __typename = __typename!!,
        compactUserFragment = compactUserFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment.CreatedBy) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the user fragment's fields to the same object right after __typename, with no key of
      // its own.
      CompactUserFragmentImpl_ResponseAdapter.CompactUserFragment.toJson(writer, customScalarAdapters, value.compactUserFragment)
    }
  }

  object ChatMessageSearchResultFragment : Adapter<com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment> {
    /**
     * Each name's position in this list is the index selectName returns, so the branches of the
     * when in fromJson must stay in step with this order; reordering the names without the
     * branches would assign values to the wrong fields.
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
     * Starts every field at null and fills it in when its key is met, so a key that is missing
     * from the response or set to JSON null leaves that field null; the loop ends when selectName
     * finds no further listed key.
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

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> chatId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> createdById = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> deletedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> messageType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> modifiedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          8 -> chatTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> teamName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the createdBy object so CreatedBy.fromJson can rewind it for the
          // user fragment, and nullable() turns a JSON null into a null createdBy.
          11 -> createdBy = CreatedBy.obj(true).nullable().fromJson(reader, customScalarAdapters)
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
     * Writes every key in the same order as RESPONSE_NAMES, including keys whose value is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.app.api.graphql.fragment.ChatMessageSearchResultFragment) {
      writer.name("chatId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatId)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("createdById")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdById)
      writer.name("deletedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deletedAt)
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("messageType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.messageType)
      writer.name("modifiedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.modifiedAt)
      writer.name("chatTitle")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatTitle)
      writer.name("teamName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamName)
      writer.name("teamId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)
      writer.name("createdBy")
      // Wraps the nested value in its own JSON object, or writes null when createdBy is null.
      CreatedBy.obj(true).nullable().toJson(writer, customScalarAdapters, value.createdBy)
    }
  }
}
