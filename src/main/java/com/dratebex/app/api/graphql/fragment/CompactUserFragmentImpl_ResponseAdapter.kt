/*
 * Converts JSON response objects to CompactUserFragment values and back. The user adapter reads
 * the name fields directly and hands each element of the profileImage array to ProfileImage.
 * ProfileImage reads each element twice: first for __typename, then, after rewinding, again
 * through the CompactImageFragment adapter for the image fields. On output, ProfileImage writes
 * __typename and the image fields into the same object, so the nested value becomes one flat JSON
 * object.
 */
package com.dratebex.app.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj



object CompactUserFragmentImpl_ResponseAdapter {
  object CompactUserFragment : Adapter<com.dratebex.app.api.graphql.fragment.CompactUserFragment> {
    val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf("id", "firstName", "lastName", "fullName", "profileImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.app.api.graphql.fragment.CompactUserFragment {
      var id: kotlin.String? = null
      var firstName: kotlin.String? = null
      var lastName: kotlin.String? = null
      var fullName: kotlin.String? = null
      var profileImage: kotlin.collections.List<com.dratebex.app.api.graphql.fragment.CompactUserFragment.ProfileImage?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The chain reads profileImage as a nullable list of nullable objects: JSON null gives a
          // null list, and [null, {...}] gives a list whose first entry is null. Each non-null
          // element is read through obj(true), and that buffering is what lets ProfileImage
          // rewind.
          4 -> profileImage = ProfileImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.app.api.graphql.fragment.CompactUserFragment(
        id = id,
        firstName = firstName,
        lastName = lastName,
        fullName = fullName,
        profileImage = profileImage
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dratebex.app.api.graphql.fragment.CompactUserFragment) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("fullName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("profileImage")
      // Uses the same chain as fromJson, so a null list or null entries are written back as JSON
      // null.
      ProfileImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.profileImage)
    }
  }

  object ProfileImage : Adapter<com.dratebex.app.api.graphql.fragment.CompactUserFragment.ProfileImage> {
    val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf("__typename")

    /**
     * Example: {"__typename":"Image","id":"a","width":640} gives __typename Image on the first
     * pass. The second pass gives id a and width 640, with the other image fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.app.api.graphql.fragment.CompactUserFragment.ProfileImage {
      var __typename: kotlin.String? = null

      // This first pass looks only for __typename, and no other field is stored here.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // go back so the fragment adapter reads the same object again
      reader.rewind()
      val compactImageFragment = CompactImageFragmentImpl_ResponseAdapter.CompactImageFragment.fromJson(reader, customScalarAdapters)
      // An element without __typename leaves that variable null, and the !! below then throws
      // NullPointerException, while missing image fields just stay null.
      return com.dratebex.app.api.graphql.fragment.CompactUserFragment.ProfileImage(
        __typename = __typename!!,
        compactImageFragment = compactImageFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: com.dratebex.app.api.graphql.fragment.CompactUserFragment.ProfileImage) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No object boundary is written between __typename and the image fields, so both land in the
      // object the caller opened.
      CompactImageFragmentImpl_ResponseAdapter.CompactImageFragment.toJson(writer, customScalarAdapters, value.compactImageFragment)
    }
  }
}
