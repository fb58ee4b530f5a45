/*
 * Converts a teammate between JSON and TeammateFragment. The main adapter reads twelve nullable
 * fields, including string lists and a list of profile images. Each image goes to ProfileImage,
 * which takes __typename, rewinds and hands the same object to the image fragment adapter. On
 * output every field is written, and each image's fragment fields go into the image's own object
 * after its typename.
 */
package com.dratebex.api.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TeammateFragmentImpl_ResponseAdapter {
  object TeammateFragment : Adapter<com.dratebex.api.graphql.fragment.TeammateFragment> {
    /**
     * The when below matches by index, so branch 0 is "id" and branch 11 is "badges". Inserting a
     * name shifts every later index, so the branches must be updated to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "aliasFirstName",
        "aliasLastName", "aliases", "jerseyNumber", "profileImage", "userActive", "friendStatus",
        "isEventMember", "badges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.TeammateFragment {
      // Every slot starts null, so any field the response omits comes out as null in the model.
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _aliasFirstName: String? = null
      var _aliasLastName: String? = null
      var _aliases: List<String?>? = null
      var _jerseyNumber: String? = null
      var _profileImage: List<com.dratebex.api.graphql.fragment.TeammateFragment.ProfileImage?>? = null
      var _userActive: Int? = null
      var _friendStatus: String? = null
      var _isEventMember: Boolean? = null
      var _badges: List<String?>? = null

      while (true) {
        // The loop ends on the first result that is not one of the twelve indices. A key that
        // appears twice keeps its last value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _aliasFirstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _aliasLastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null, and so may each of its strings. For example, ["a", null]
          // reads as listOf("a", null).
          5 -> _aliases = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          6 -> _jerseyNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Reads from the inside out: each element is a buffered object that may be null, and the
          // whole list may also be null. Buffering is what lets ProfileImage rewind within each
          // element.
          7 -> _profileImage = ProfileImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          8 -> _userActive = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          9 -> _friendStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _isEventMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> _badges = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.dratebex.api.graphql.fragment.TeammateFragment(
        id = _id,
        firstName = _firstName,
        lastName = _lastName,
        aliasFirstName = _aliasFirstName,
        aliasLastName = _aliasLastName,
        aliases = _aliases,
        jerseyNumber = _jerseyNumber,
        profileImage = _profileImage,
        userActive = _userActive,
        friendStatus = _friendStatus,
        isEventMember = _isEventMember,
        badges = _badges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.TeammateFragment,
    ) {
      // Writes all twelve names in the same order as RESPONSE_NAMES, emitting JSON null for absent
      // values.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)

      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)

      writer.name("aliasFirstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.aliasFirstName)

      writer.name("aliasLastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.aliasLastName)

      writer.name("aliases")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.aliases)

      writer.name("jerseyNumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.jerseyNumber)

      writer.name("profileImage")
      // Writes the mirror of the read chain: a nullable list of nullable image objects.
      ProfileImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.profileImage)

      writer.name("userActive")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.userActive)

      writer.name("friendStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendStatus)

      writer.name("isEventMember")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEventMember)

      writer.name("badges")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  /**
   * Reads one profile image object in two passes: first for __typename, then again from its start
   * for the image fragment.
   */
  object ProfileImage : Adapter<com.dratebex.api.graphql.fragment.TeammateFragment.ProfileImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.TeammateFragment.ProfileImage {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind the fragment adapter would begin where the typename loop stopped and
      // miss its fields.
      reader.rewind()
      val _imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

      // The !! makes an image object without __typename fail the parse.
      return com.dratebex.api.graphql.fragment.TeammateFragment.ProfileImage(
        __typename = __typename!!,
        imageFragment = _imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.TeammateFragment.ProfileImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The image fragment's fields are written into the same object that holds __typename.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }
}
