/*
 * Converts a chat message like fragment between Apollo's streaming JSON and its Kotlin data
 * classes. Reading walks the object's keys once and keeps values for five known names. The nested
 * creator object is read twice: first for its __typename, then again by the user fragment adapter
 * after a rewind. Writing emits the same five keys in a fixed order, and the creator's __typename
 * and user fragment fields share one JSON object.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


public object ChatMessageLikeFragmentImpl_ResponseAdapter {
  public object ChatMessageLikeFragment : Adapter<com.dratebex.api.graphql.fragment.ChatMessageLikeFragment> {
    /**
     * The position of each name in this list is the index that selectName returns, so the branches
     * below depend on this order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "chatMessageId", "likeType", "createdAt", "createdBy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatMessageLikeFragment {
      var _id: String? = null
      var _chatMessageId: String? = null
      var _likeType: String? = null
      var _createdAt: String? = null
      var _createdBy: com.dratebex.api.graphql.fragment.ChatMessageLikeFragment.CreatedBy? = null
      // Any result of selectName other than 0 to 4 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _chatMessageId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _likeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The true argument gives the CreatedBy adapter a buffered copy of the object, which its
          // later rewind depends on.
          4 -> _createdBy = CreatedBy.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A key that never appeared leaves its field null, and every field here accepts null, so an
      // empty object still yields a fragment.
      return com.dratebex.api.graphql.fragment.ChatMessageLikeFragment(
        id = _id,
        chatMessageId = _chatMessageId,
        likeType = _likeType,
        createdAt = _createdAt,
        createdBy = _createdBy
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, and null values are written out rather
     * than skipped.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dratebex.api.graphql.fragment.ChatMessageLikeFragment) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("chatMessageId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatMessageId)

      writer.name("likeType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.likeType)

      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("createdBy")
      // The nullable wrapper writes JSON null when createdBy is null and otherwise writes the
      // object.
      CreatedBy.obj(true).nullable().toJson(writer, customScalarAdapters, value.createdBy)
    }
  }

  public object CreatedBy : Adapter<com.dratebex.api.graphql.fragment.ChatMessageLikeFragment.CreatedBy> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatMessageLikeFragment.CreatedBy {
      // Unlike the outer fields, __typename is read with the non-null StringAdapter.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The user fragment is read from the same object, starting over.
      reader.rewind()
      val `userFragment` = UserFragmentImpl_ResponseAdapter.UserFragment.fromJson(reader, customScalarAdapters)

      // If the object had no __typename key, the !! throws here after the user fragment has
      // already been read.
      return com.dratebex.api.graphql.fragment.ChatMessageLikeFragment.CreatedBy(
        __typename = __typename!!,
        userFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dratebex.api.graphql.fragment.ChatMessageLikeFragment.CreatedBy) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The user fragment's fields are written into the same object right after __typename, with
      // no key of their own.
      UserFragmentImpl_ResponseAdapter.UserFragment.toJson(writer, customScalarAdapters, value.userFragment)
    }
  }
}
