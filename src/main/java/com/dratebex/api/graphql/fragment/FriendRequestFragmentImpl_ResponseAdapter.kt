/*
 * Converts friend request data between Apollo JSON readers and writers and the
 * FriendRequestFragment data class. The outer adapter reads each key by its index in
 * RESPONSE_NAMES and hands profileImage to the nested ProfileImage adapter. That adapter reads
 * __typename, rewinds the same object, and then lets the image fragment adapter parse it. Writing
 * goes the other way, with one name and value pair per field in a fixed order, and the image
 * fields are written flat into the profileImage object.
 */
package com.dratebex.api.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.obj

object FriendRequestFragmentImpl_ResponseAdapter {
  object FriendRequestFragment : Adapter<com.dratebex.api.graphql.fragment.FriendRequestFragment> {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the branches of the when in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "firstName",
      "lastName",
      "status",
      "token",
      "createdById",
      "profileImage",
      "badges"
    )

    /**
     * Keys may arrive in any order, and each field stays null when its key is absent; any
     * selectName result other than 0 to 7 ends the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.FriendRequestFragment {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _status: String? = null
      var _token: String? = null
      var _createdById: String? = null
      var _profileImage: com.dratebex.api.graphql.fragment.FriendRequestFragment.ProfileImage? = null
      var _badges: List<String?>? = null
      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _status = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _createdById = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which the rewind in ProfileImage.fromJson depends
          // on; a JSON null gives a null profileImage.
          6 -> _profileImage = ProfileImage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // Both the list and its elements may be null, so ["a", null] reads as listOf("a", null).
          7 -> _badges = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.dratebex.api.graphql.fragment.FriendRequestFragment(
        id = _id,
        firstName = _firstName,
        lastName = _lastName,
        status = _status,
        token = _token,
        createdById = _createdById,
        profileImage = _profileImage,
        badges = _badges
      )
    }

    /**
     * Only name and value pairs are written here, with no beginObject or endObject, so the
     * surrounding object must already be open.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.FriendRequestFragment,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("status")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
      writer.name("createdById")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdById)
      writer.name("profileImage")
      ProfileImage.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.profileImage)
      writer.name("badges")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  object ProfileImage : Adapter<com.dratebex.api.graphql.fragment.FriendRequestFragment.ProfileImage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * A missing __typename leaves the local null, and the !! below then throws a
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.FriendRequestFragment.ProfileImage {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again so the image fragment sees all of its fields
      reader.rewind()
      // The image fragment adapter starts again from the beginning of the profileImage object, so
      // it sees __typename along with every other key.
      val imageFragment =
          ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.FriendRequestFragment.ProfileImage(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.FriendRequestFragment.ProfileImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The image fields go into the same object right after __typename, with no nesting, which
      // mirrors how fromJson reads both parts from one object.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters,
          value.imageFragment)
    }
  }
}
