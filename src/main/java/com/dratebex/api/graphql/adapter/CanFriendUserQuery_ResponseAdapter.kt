/*
 * Converts the JSON response of the friend-eligibility query to CanFriendUserQuery.Data and back.
 * Data reads the one top-level field and passes its object to CanFriendUser through a buffered,
 * nullable wrapper. CanFriendUser reads __typename, rewinds to the start of that same object and
 * lets the fragment adapter read the rest. Writing follows the same order: first the typename,
 * then the fragment's own fields in the same JSON object.
 */
package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.CanFriendUserQuery
import com.dratebex.api.graphql.fragment.CanFriendUserTypeFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object CanFriendUserQuery_ResponseAdapter {
  public object Data : Adapter<CanFriendUserQuery.Data> {
    /**
     * The index of a name in this list is what selectName returns, so position 0 must stay
     * canFriendUser to match the when branch below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("canFriendUser")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CanFriendUserQuery.Data {
      var canFriendUser: CanFriendUserQuery.CanFriendUser? = null
      // The loop ends on any result other than 0, so the field stays null if the key never
      // appears.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so that CanFriendUser can rewind over it, and
          // nullable() maps a JSON null to a null field.
          0 -> canFriendUser = CanFriendUser.obj(true).nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CanFriendUserQuery.Data(
        canFriendUser = canFriendUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CanFriendUserQuery.Data,
    ) {
      writer.name("canFriendUser")
      CanFriendUser.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.canFriendUser)
    }
  }

  public object CanFriendUser : Adapter<CanFriendUserQuery.CanFriendUser> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CanFriendUserQuery.CanFriendUser {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter has to read the object again from its first key, including keys
      // skipped above, and it can only do so because the object was buffered by obj(true).
      reader.rewind()
      val canFriendUserTypeFragment =
          CanFriendUserTypeFragmentImpl_ResponseAdapter.CanFriendUserTypeFragment.fromJson(reader,
          customScalarAdapters)
      // The !! throws if the object had no __typename key, because the model field is non-null.
      return CanFriendUserQuery.CanFriendUser(
        __typename = __typename!!,
        canFriendUserTypeFragment = canFriendUserTypeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CanFriendUserQuery.CanFriendUser,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields straight into the current object, after __typename, with no
      // nested key of its own.
      CanFriendUserTypeFragmentImpl_ResponseAdapter.CanFriendUserTypeFragment.toJson(writer,
          customScalarAdapters, value.canFriendUserTypeFragment)
    }
  }
}
