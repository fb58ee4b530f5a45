/*
 * Converts the friend-eligibility fragment between JSON and its model. fromJson collects up to
 * three nullable fields by key, in any order, and toJson writes them back under the same keys.
 * Neither direction checks for required values, so an empty JSON object yields a model with every
 * field null.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter


object CanFriendUserTypeFragmentImpl_ResponseAdapter {
  object CanFriendUserTypeFragment : Adapter<com.dratebex.api.graphql.fragment.CanFriendUserTypeFragment> {
    /**
     * The positions in this list are the indices that selectName returns and that the when
     * branches in fromJson switch on, so this order must stay in step with those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "canFriend",
      "lastStatus",
      "targetUserId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.CanFriendUserTypeFragment {
      var canFriend: Boolean? = null
      var lastStatus: String? = null
      var targetUserId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> canFriend = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> lastStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> targetUserId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.CanFriendUserTypeFragment(
        canFriend = canFriend,
        lastStatus = lastStatus,
        targetUserId = targetUserId
      )
    }

    /**
     * Writes all three keys in a fixed order and emits JSON null for absent values, so a round
     * trip keeps missing fields as explicit nulls.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.CanFriendUserTypeFragment,
    ) {
      writer.name("canFriend")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canFriend)
      writer.name("lastStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastStatus)
      writer.name("targetUserId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.targetUserId)
    }
  }
}
