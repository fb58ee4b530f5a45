/*
 * Converts a scheduled-message GraphQL result between JSON and the ScheduledMessageFragment model,
 * and back, using the Apollo Kotlin Adapter interface. The outer adapter reads eight flat fields
 * and hands the nested chat, uploads and createdBy objects to the Chat, Upload and CreatedBy
 * adapters. Each of those reads __typename, rewinds, and lets a separately defined fragment
 * adapter read the same object again. obj(true) buffers each nested object, which is what lets
 * those inner adapters call rewind on the reader.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


object ScheduledMessageFragmentImpl_ResponseAdapter {
  /**
   * @see com.dratebex.api.graphql.fragment.ScheduledMessageFragment
   */
  object ScheduledMessageFragment : Adapter<com.dratebex.api.graphql.fragment.ScheduledMessageFragment> {
    /**
     * The position of each name is the index that selectName returns and that fromJson's when
     * branches match, so "message" yields 3; reordering this list without renumbering the branches
     * would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "chatId", "chat", "message", "uploads", "createdAt", "createdBy", "scheduledTime")

    /**
     * Fields are matched by name, not by position, so JSON keys may come in any order; a key that
     * never appears leaves its variable null, which every constructor parameter here accepts.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ScheduledMessageFragment {
      var _id: String? = null
      var _chatId: String? = null
      var _chat: com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Chat? = null
      var _message: String? = null
      var _uploads: List<com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Upload?>? = null
      var _createdAt: String? = null
      var _createdBy: com.dratebex.api.graphql.fragment.ScheduledMessageFragment.CreatedBy? = null
      var _scheduledTime: String? = null
      // Each matched name reads exactly one value; any result outside 0 to 7 ends the loop and the
      // object is built from whatever was collected.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _chatId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the chat object so that Chat.fromJson can rewind it, and nullable()
          // turns a JSON null into a null chat instead of calling Chat.
          2 -> _chat = Chat.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The two nullable() wrappers handle different cases: the outer one allows the whole
          // uploads field to be null, and the inner one allows single null entries inside the
          // list, such as [null, {...}].
          4 -> _uploads = Upload.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _createdBy = CreatedBy.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> _scheduledTime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.ScheduledMessageFragment(
        id = _id,
        chatId = _chatId,
        chat = _chat,
        message = _message,
        uploads = _uploads,
        createdAt = _createdAt,
        createdBy = _createdBy,
        scheduledTime = _scheduledTime
      )
    }

    /**
     * Writes only the name/value pairs; the enclosing begin and end of the object are left to
     * whoever calls this adapter, such as an obj() wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.dratebex.api.graphql.fragment.ScheduledMessageFragment) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("chatId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatId)
      writer.name("chat")
      Chat.obj(true).nullable().toJson(writer, customScalarAdapters, value.chat)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("uploads")
      Upload.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.uploads)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("createdBy")
      CreatedBy.obj(true).nullable().toJson(writer, customScalarAdapters, value.createdBy)
      writer.name("scheduledTime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.scheduledTime)
    }
  }

  /**
   * @see com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Chat
   */
  object Chat : Adapter<com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Chat> {
    /**
     * Only __typename is read directly; every other key in the chat object is left to
     * ChatFragment's adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Chat {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      val chatFragment = ChatFragmentImpl_ResponseAdapter.ChatFragment.fromJson(reader, customScalarAdapters)

      // The !! throws if the chat object had no __typename, because StringAdapter never yields
      // null and the loop is the only place that sets the variable.
      return com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Chat(
        __typename = __typename!!,
        chatFragment = chatFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Chat) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, with
      // no nested object of their own, which mirrors how fromJson reads both from one object.
      ChatFragmentImpl_ResponseAdapter.ChatFragment.toJson(writer, customScalarAdapters, value.chatFragment)
    }
  }

  /**
   * @see com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Upload
   */
  object Upload : Adapter<com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Upload> {
    /**
     * Upload follows the same rule as Chat: only __typename is read here, and the rest of each
     * list element is left to UploadFragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Upload {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // Runs once per non-null list element, on a reader rewound to that element's start, so
      // UploadFragment sees the __typename key as well.
      val uploadFragment = UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename on any upload element throws here and fails the whole uploads list.
      return com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Upload(
        __typename = __typename!!,
        uploadFragment = uploadFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Upload) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // UploadFragment's fields are written into the same object as __typename, matching the flat
      // shape that fromJson expects.
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer, customScalarAdapters, value.uploadFragment)
    }
  }

  /**
   * @see com.dratebex.api.graphql.fragment.ScheduledMessageFragment.CreatedBy
   */
  object CreatedBy : Adapter<com.dratebex.api.graphql.fragment.ScheduledMessageFragment.CreatedBy> {
    /**
     * The creator object is split the same way: __typename here, every other field through
     * UserFragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.ScheduledMessageFragment.CreatedBy {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object again
      reader.rewind()
      // Works only because the outer adapter wrapped createdBy with obj(true); an unbuffered
      // reader could not go back to the start of the object.
      val userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader, customScalarAdapters)

      // createdBy itself may be null, since the outer adapter checks for null first, but when it
      // is present its __typename is required.
      return com.dratebex.api.graphql.fragment.ScheduledMessageFragment.CreatedBy(
        __typename = __typename!!,
        userFragment = userFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.dratebex.api.graphql.fragment.ScheduledMessageFragment.CreatedBy) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the user fields after __typename in the same object, so a round trip through
      // fromJson rebuilds the same userFragment.
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters, value.userFragment)
    }
  }
}
