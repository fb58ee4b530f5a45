package com.dratebex.app.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2

import W6.f_2
import W6.g_2

object CompactUserFragmentImpl_ResponseAdapter {
  object CompactUserFragment : b_2<com.dratebex.app.api.graphql.fragment.CompactUserFragment> {
    /**
     * Each name's position is its branch number in fromJson, so keep the two in step.
     */
    val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf("id", "firstName", "lastName", "fullName", "profileImage")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.app.api.graphql.fragment.CompactUserFragment {
      var id: kotlin.String? = null
      var firstName: kotlin.String? = null
      var lastName: kotlin.String? = null
      var fullName: kotlin.String? = null
      var profileImage: kotlin.collections.List<com.dratebex.app.api.graphql.fragment.CompactUserFragment.ProfileImage?>? = null

      // Any other index ends the loop, and a field whose key is absent stays null.
      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> id = l_2.f.fromJson(reader, customScalarAdapters)
          1 -> firstName = l_2.f.fromJson(reader, customScalarAdapters)
          2 -> lastName = l_2.f.fromJson(reader, customScalarAdapters)
          3 -> fullName = l_2.f.fromJson(reader, customScalarAdapters)
          // toJson repeats this four-level wrapping exactly. Changing one without the other means
          // a written list can no longer be read back.
          4 -> profileImage = l_2.b(
              l_2.a(
                l_2.b(
                  l_2.c(ProfileImage, true)
                )
              )
            ).fromJson(reader, customScalarAdapters)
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

    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: com.dratebex.app.api.graphql.fragment.CompactUserFragment) {
      writer.D0("id")
      l_2.f.toJson(writer, customScalarAdapters, value.id)
      writer.D0("firstName")
      l_2.f.toJson(writer, customScalarAdapters, value.firstName)
      writer.D0("lastName")
      l_2.f.toJson(writer, customScalarAdapters, value.lastName)
      writer.D0("fullName")
      l_2.f.toJson(writer, customScalarAdapters, value.fullName)
      writer.D0("profileImage")
      l_2.b(
          l_2.a(
            l_2.b(
              l_2.c(ProfileImage, true)
            )
          )
        ).toJson(writer, customScalarAdapters, value.profileImage)
    }
  }

  object ProfileImage : b_2<com.dratebex.app.api.graphql.fragment.CompactUserFragment.ProfileImage> {
    /**
     * Only __typename is matched. Any other key stops this loop, and the image fragment adapter
     * reads that key afterwards from the same object.
     */
    val RESPONSE_NAMES: kotlin.collections.List<kotlin.String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.app.api.graphql.fragment.CompactUserFragment.ProfileImage {
      var __typename: kotlin.String? = null

      while (true) {
        when (reader.t0(RESPONSE_NAMES)) {
          0 -> __typename = l_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // go back so the fragment adapter reads the same object again
      reader.u0()
      val compactImageFragment = CompactImageFragmentImpl_ResponseAdapter.CompactImageFragment.fromJson(reader, customScalarAdapters)
      return com.dratebex.app.api.graphql.fragment.CompactUserFragment.ProfileImage(
        __typename = __typename!!,
        compactImageFragment = compactImageFragment
      )
    }

    /**
     * __typename and the fragment fields are written into one object. This mirrors fromJson, which
     * reads both from the same object.
     */
    override fun toJson(writer: g_2, customScalarAdapters: A_2, `value`: com.dratebex.app.api.graphql.fragment.CompactUserFragment.ProfileImage) {
      writer.D0("__typename")
      l_2.a.toJson(writer, customScalarAdapters, value.__typename)
      CompactImageFragmentImpl_ResponseAdapter.CompactImageFragment.toJson(writer, customScalarAdapters, value.compactImageFragment)
    }
  }
}
