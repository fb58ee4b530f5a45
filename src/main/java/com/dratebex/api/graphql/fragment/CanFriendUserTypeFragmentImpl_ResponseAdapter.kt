package com.dratebex.api.graphql.fragment

import S6.Adapter
import S6.Adapters
import S6.CustomScalarAdapters
import W6.JsonReader
import W6.JsonWriter

object CanFriendUserTypeFragmentImpl_ResponseAdapter {
  object CanFriendUserTypeFragment : Adapter<com.dratebex.api.graphql.fragment.CanFriendUserTypeFragment> {
    /**
     * The branch indexes in fromJson depend on this order: canFriend is 0, lastStatus is 1 and
     * targetUserId is 2.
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
      // Stops at the first index outside 0..2. Properties not read stay null, so an object with
      // none of these keys yields all nulls.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> canFriend = Adapters.i.fromJson(reader, customScalarAdapters)
          1 -> lastStatus = Adapters.f.fromJson(reader, customScalarAdapters)
          2 -> targetUserId = Adapters.f.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.CanFriendUserTypeFragment(
        canFriend = canFriend,
        lastStatus = lastStatus,
        targetUserId = targetUserId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.CanFriendUserTypeFragment,
    ) {
      // Writes the same three keys in RESPONSE_NAMES order.
      writer.D0("canFriend")
      Adapters.i.toJson(writer, customScalarAdapters, value.canFriend)
      writer.D0("lastStatus")
      Adapters.f.toJson(writer, customScalarAdapters, value.lastStatus)
      writer.D0("targetUserId")
      Adapters.f.toJson(writer, customScalarAdapters, value.targetUserId)
    }
  }
}
