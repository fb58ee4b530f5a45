package com.dratebex.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

object ScheduledMessageFragmentImpl_ResponseAdapter {
  /**
   * @see com.dratebex.api.graphql.fragment.ScheduledMessageFragment
   */
  object ScheduledMessageFragment : b_2<com.dratebex.api.graphql.fragment.ScheduledMessageFragment> {
    /**
     * This order fixes the branch numbers in fromJson. Inserting or reordering a name shifts every
     * later branch, so both must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "chatId", "chat", "message", "uploads", "createdAt", "createdBy", "scheduledTime")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        com.dratebex.api.graphql.fragment.ScheduledMessageFragment {
      // Any field the response does not contain stays null and is passed to the constructor as
      // null.
      var _id: String? = null
      var _chatId: String? = null
      var _chat: com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Chat? = null
      var _message: String? = null
      var _uploads: List<com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Upload?>? = null
      var _createdAt: String? = null
      var _createdBy: com.dratebex.api.graphql.fragment.ScheduledMessageFragment.CreatedBy? = null
      var _scheduledTime: String? = null
      while (true) {
        // The branch number is a position in RESPONSE_NAMES, so each branch must match that list's
        // order. Any other result ends the loop.
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> _id = l_2.f.fromJson(reader, customScalarAdapters)
          1 -> _chatId = l_2.f.fromJson(reader, customScalarAdapters)
          2 -> _chat = l_2.b(l_2.c(Chat, true)).fromJson(reader, customScalarAdapters)
          3 -> _message = l_2.f.fromJson(reader, customScalarAdapters)
          // The type lets both the list and each of its elements be null.
          4 -> _uploads = l_2.b(l_2.a(l_2.b(l_2.c(Upload, true)))).fromJson(reader, customScalarAdapters)
          5 -> _createdAt = l_2.f.fromJson(reader, customScalarAdapters)
          6 -> _createdBy = l_2.b(l_2.c(CreatedBy, true)).fromJson(reader, customScalarAdapters)
          7 -> _scheduledTime = l_2.f.fromJson(reader, customScalarAdapters)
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

    override fun toJson(writer: g_2, customScalarAdapters: A_2,
        value: com.dratebex.api.graphql.fragment.ScheduledMessageFragment) {
      // Each key name comes before its value, and the pairs follow the RESPONSE_NAMES order.
      writer.D0("id")
      l_2.f.toJson(writer, customScalarAdapters, value.id)
      writer.D0("chatId")
      l_2.f.toJson(writer, customScalarAdapters, value.chatId)
      writer.D0("chat")
      l_2.b(l_2.c(Chat, true)).toJson(writer, customScalarAdapters, value.chat)
      writer.D0("message")
      l_2.f.toJson(writer, customScalarAdapters, value.message)
      writer.D0("uploads")
      l_2.b(l_2.a(l_2.b(l_2.c(Upload, true)))).toJson(writer, customScalarAdapters, value.uploads)
      writer.D0("createdAt")
      l_2.f.toJson(writer, customScalarAdapters, value.createdAt)
      writer.D0("createdBy")
      l_2.b(l_2.c(CreatedBy, true)).toJson(writer, customScalarAdapters, value.createdBy)
      writer.D0("scheduledTime")
      l_2.f.toJson(writer, customScalarAdapters, value.scheduledTime)
    }
  }

  /**
   * @see com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Chat
   */
  object Chat : b_2<com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Chat> {
    /**
     * Only __typename is matched on this first pass. Any other result stops it, and then the
     * rewind gives the whole object to the fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Chat {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object again
      reader.u0()
      val chatFragment = ChatFragmentImpl_ResponseAdapter.ChatFragment.fromJson(reader, customScalarAdapters)

      // The !! throws if the object had no __typename key. That happens only after chatFragment
      // has already been read.
      return com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Chat(
        __typename = __typename!!,
        chatFragment = chatFragment
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2,
        value: com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Chat) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, with no nested key,
      // just as fromJson reads both from one object.
      ChatFragmentImpl_ResponseAdapter.ChatFragment.toJson(writer, customScalarAdapters, value.chatFragment)
    }
  }

  /**
   * @see com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Upload
   */
  object Upload : b_2<com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Upload> {
    /**
     * This reads in two passes, like Chat: first __typename, then the rewind, then the upload
     * fragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Upload {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object again
      reader.u0()
      val uploadFragment = UploadFragmentImpl_ResponseAdapter.UploadFragment.fromJson(reader, customScalarAdapters)

      // The !! throws when __typename is missing.
      return com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Upload(
        __typename = __typename!!,
        uploadFragment = uploadFragment
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2,
        value: com.dratebex.api.graphql.fragment.ScheduledMessageFragment.Upload) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      UploadFragmentImpl_ResponseAdapter.UploadFragment.toJson(writer, customScalarAdapters, value.uploadFragment)
    }
  }

  /**
   * @see com.dratebex.api.graphql.fragment.ScheduledMessageFragment.CreatedBy
   */
  object CreatedBy : b_2<com.dratebex.api.graphql.fragment.ScheduledMessageFragment.CreatedBy> {
    /**
     * This reads in two passes, like Chat: first __typename, then the user fragment over the same
     * object.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2):
        com.dratebex.api.graphql.fragment.ScheduledMessageFragment.CreatedBy {
      var __typename: String? = null
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewind so the fragment adapter reads the same object again
      reader.u0()
      val userFragment = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader, customScalarAdapters)

      return com.dratebex.api.graphql.fragment.ScheduledMessageFragment.CreatedBy(
        __typename = __typename!!,
        userFragment = userFragment
      )
    }

    override fun toJson(writer: g_2, customScalarAdapters: A_2,
        value: com.dratebex.api.graphql.fragment.ScheduledMessageFragment.CreatedBy) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters, value.userFragment)
    }
  }
}
