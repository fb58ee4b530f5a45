/*
 * Converts the friend fragment between JSON and FriendFragment, including its nested profile
 * images. The FriendFragment adapter reads scalar fields directly and hands each profileImage
 * entry to the ProfileImage adapter through a buffered object adapter. ProfileImage first reads
 * only __typename, then rewinds the reader so the ImageFragment adapter can read the rest of the
 * same object. On output, the order is reversed: __typename is written first, and the image
 * fragment's fields follow in the same object.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter



object FriendFragmentImpl_ResponseAdapter {

  object FriendFragment : Adapter<com.dratebex.api.graphql.fragment.FriendFragment> {
    /**
     * Each name's position is the branch number in fromJson, so reordering this list without
     * reordering the branches would assign values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "firstName", "lastName", "fullName", "isActive", "isEventMember", "isBlocked", "createdBlock", "profileImage", "badges")

    /**
     * Fills one local variable per key until selectName reports no further listed name, then
     * builds the result. Keys that never appear stay null, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.FriendFragment {
      var _id: String? = null
      var _firstName: String? = null
      var _lastName: String? = null
      var _fullName: String? = null
      var _isActive: Boolean? = null
      var _isEventMember: Boolean? = null
      var _isBlocked: Boolean? = null
      var _createdBlock: Boolean? = null
      var _profileImage: List<com.dratebex.api.graphql.fragment.FriendFragment.ProfileImage?>? = null
      var _badges: List<String?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _isEventMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _isBlocked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> _createdBlock = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Reads null, or a list whose entries may each be null or an object. For example, [null,
          // {...}] gives a two-element list with null first and a ProfileImage second. Passing
          // true to obj requests a buffered object, which is what allows ProfileImage.fromJson to
          // rewind.
          8 -> _profileImage = ProfileImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          9 -> _badges = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return com.dratebex.api.graphql.fragment.FriendFragment(
        id = _id,
        firstName = _firstName,
        lastName = _lastName,
        fullName = _fullName,
        isActive = _isActive,
        isEventMember = _isEventMember,
        isBlocked = _isBlocked,
        createdBlock = _createdBlock,
        profileImage = _profileImage,
        badges = _badges
      )
    }

    /**
     * Writes every key in RESPONSE_NAMES order, with null values written out, inside an object the
     * caller opens and closes.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.FriendFragment) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("fullName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("isActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("isEventMember")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isEventMember)
      writer.name("isBlocked")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBlocked)
      writer.name("createdBlock")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.createdBlock)
      writer.name("profileImage")
      ProfileImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.profileImage)
      writer.name("badges")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  /**
   * Splits one JSON object into two parts: the __typename this adapter reads, and the remaining
   * image fields that ImageFragmentImpl_ResponseAdapter reads from the same position.
   */
  object ProfileImage : Adapter<com.dratebex.api.graphql.fragment.FriendFragment.ProfileImage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.FriendFragment.ProfileImage {
      var __typename: String? = null
      // Only __typename is matched here, and every other image field is left for the fragment
      // adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Go back to the start of the object so the fragment adapter reads the same fields
      reader.rewind()
      // The fragment adapter sees the whole object again from its start, so it reads its own
      // fields regardless of where __typename sat in the object.
      val fragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.api.graphql.fragment.FriendFragment.ProfileImage(
        __typename!!,
        fragment
      )

    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.FriendFragment.ProfileImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object right after __typename, with
      // no nested object, mirroring how fromJson reads them.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }
}
