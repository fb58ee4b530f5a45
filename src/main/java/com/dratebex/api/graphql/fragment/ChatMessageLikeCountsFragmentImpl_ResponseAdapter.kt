/*
 * Converts a like-count object to and from ChatMessageLikeCountsFragment, reading likeType, count
 * and currentUser in any order and writing them back in list order.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


public object ChatMessageLikeCountsFragmentImpl_ResponseAdapter {
  public object ChatMessageLikeCountsFragment :
      Adapter<com.dratebex.api.graphql.fragment.ChatMessageLikeCountsFragment> {
    /**
     * Indices 0..2 here must match the when cases in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("likeType", "count", "currentUser")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatMessageLikeCountsFragment {
      // All three start as null and stay null when their key is absent.
      var _likeType: String? = null
      var _count: Int? = null
      var _currentUser: Boolean? = null
      // Any selectName result outside 0..2 ends the loop. When Like in
      // ChatMessageFragmentImpl_ResponseAdapter calls this after a rewind, __typename is one of
      // the keys this loop does not select.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            _likeType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          }
          1 -> {
            _count = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          }
          2 -> {
            _currentUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          }
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.ChatMessageLikeCountsFragment(
        likeType = _likeType,
        count = _count,
        currentUser = _currentUser
      )
    }

    /**
     * Writes name/value pairs only, with no begin or end of object, so Like.toJson can append them
     * after __typename.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.ChatMessageLikeCountsFragment,
    ) {
      writer.name("likeType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.likeType)
      writer.name("count")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.count)
      writer.name("currentUser")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.currentUser)
    }
  }
}
