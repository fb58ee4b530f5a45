/*
 * Reads and writes the poster fragment of a GraphQL response. PosterFragment.fromJson scans the
 * object's keys and fills one local per listed field. It hands the profileImage array to the
 * ProfileImage adapter, which reads __typename, rewinds the reader and passes the same object
 * again to the image fragment adapter. toJson writes the same fields in the same order. Every
 * field except __typename may be null, and missing keys end up as null.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


object PosterFragmentImpl_ResponseAdapter {
  object PosterFragment : Adapter<com.dratebex.api.graphql.fragment.PosterFragment> {
    /**
     * These indexes drive the when in fromJson (0 is id, 7 is badges), while toJson writes its
     * names literally, so both must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "firstName",
      "lastName",
      "fullName",
      "aliases",
      "profileImage",
      "isActive",
      "badges"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.dratebex.api.graphql.fragment.PosterFragment {
      var id: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var fullName: String? = null
      var aliases: List<String?>? = null
      var profileImage: List<com.dratebex.api.graphql.fragment.PosterFragment.ProfileImage?>? = null
      var isActive: Boolean? = null
      var badges: List<String?>? = null
      // Keys may arrive in any order, and a repeated key overwrites the earlier value. The loop
      // breaks once selectName returns no listed index.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> aliases = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // Read the chain from the inside out: each array element is an object that may be null,
          // and the array itself may be null. For example, [null, {...}] gives a two-element list
          // whose first entry is null. obj(true) asks for the buffered object reader, which the
          // rewind in ProfileImage.fromJson depends on.
          5 -> profileImage = ProfileImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> badges = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // For the input {"id":"7","isActive":true}, this yields id "7", isActive true and every
      // other property null.
      return com.dratebex.api.graphql.fragment.PosterFragment(
        id = id,
        firstName = firstName,
        lastName = lastName,
        fullName = fullName,
        aliases = aliases,
        profileImage = profileImage,
        isActive = isActive,
        badges = badges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.PosterFragment
    ) {
      // There is no beginObject here: the caller opens and closes the JSON object, and this method
      // only fills in its keys.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("fullName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("aliases")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.aliases)
      writer.name("profileImage")
      ProfileImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.profileImage)
      writer.name("isActive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("badges")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.badges)
    }
  }

  object ProfileImage : Adapter<com.dratebex.api.graphql.fragment.PosterFragment.ProfileImage> {
    /**
     * The first pass collects only __typename; the image fields are read in a second pass after
     * the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): com.dratebex.api.graphql.fragment.PosterFragment.ProfileImage {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewind so the fragment adapter reads the same object from the start
      reader.rewind()
      val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
      // __typename must be present, because a missing one makes the !! below throw a
      // NullPointerException.
      return com.dratebex.api.graphql.fragment.PosterFragment.ProfileImage(
        __typename = __typename!!,
        imageFragment = imageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.PosterFragment.ProfileImage
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The image fragment's fields go into the same JSON object as __typename, not into a nested
      // object.
      ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
    }
  }
}
