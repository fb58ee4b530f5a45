package com.dratebex.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

object ChatTeamInfoFragmentImpl_ResponseAdapter {
    object ChatTeamInfoFragment : b_2<com.dratebex.api.graphql.fragment.ChatTeamInfoFragment> {
        /**
         * Position in this list is the branch number in fromJson, so reordering or inserting a
         * name shifts which variable each value lands in.
         */
        val RESPONSE_NAMES = listOf("teamId", "teamName", "teamType", "profileImage", "isAdmin")

        override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.ChatTeamInfoFragment {
            // Each field starts null, so a name the response never sends leaves that field null.
            var teamId: String? = null
            var teamName: String? = null
            var teamType: String? = null
            var profileImage: List<com.dratebex.api.graphql.fragment.ChatTeamInfoFragment.ProfileImage>? = null
            var isAdmin: Boolean? = null
            // Reads fields until the reader reports a name outside RESPONSE_NAMES
            loop@ while (true) {
                when (reader.t0(RESPONSE_NAMES)) {
                    0 -> teamId = l_2.f.fromJson(reader, customScalarAdapters)
                    1 -> teamName = l_2.f.fromJson(reader, customScalarAdapters)
                    2 -> teamType = l_2.f.fromJson(reader, customScalarAdapters)
                    3 -> {
                        profileImage = l_2.b(
                            l_2.a(
                                l_2.b(l_2.c(ProfileImage, true))
                            )
                        ).fromJson(reader, customScalarAdapters)
                    }
                    4 -> isAdmin = l_2.i.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.dratebex.api.graphql.fragment.ChatTeamInfoFragment(
                teamId = teamId,
                teamName = teamName,
                teamType = teamType,
                profileImage = profileImage,
                isAdmin = isAdmin,
            )
        }

        /**
         * Writes every name unconditionally, in RESPONSE_NAMES order, whatever the value,
         * including null.
         */
        override fun toJson(writer: g_2, customScalarAdapters: A_2, value: com.dratebex.api.graphql.fragment.ChatTeamInfoFragment) {
            writer.D0("teamId")
            l_2.f.toJson(writer, customScalarAdapters, value.teamId)
            writer.D0("teamName")
            l_2.f.toJson(writer, customScalarAdapters, value.teamName)
            writer.D0("teamType")
            l_2.f.toJson(writer, customScalarAdapters, value.teamType)
            writer.D0("profileImage")
            l_2.b(
                l_2.a(
                    l_2.b(l_2.c(ProfileImage, true))
                )
            ).toJson(writer, customScalarAdapters, value.profileImage)
            writer.D0("isAdmin")
            l_2.i.toJson(writer, customScalarAdapters, value.isAdmin)
        }
    }

    object ProfileImage : b_2<com.dratebex.api.graphql.fragment.ChatTeamInfoFragment.ProfileImage> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.ChatTeamInfoFragment.ProfileImage {
            var __typename: String? = null
            // If __typename appears more than once, the last value wins; any other name ends the
            // loop.
            while (reader.t0(RESPONSE_NAMES) == 0) {
                __typename = l_2.a.fromJson(reader, customScalarAdapters)
            }
            // Rewinds so the fragment adapter reads the same object again
            reader.u0()
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
            return com.dratebex.api.graphql.fragment.ChatTeamInfoFragment.ProfileImage(
                __typename = __typename!!,
                imageFragment = imageFragment,
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: A_2, value: com.dratebex.api.graphql.fragment.ChatTeamInfoFragment.ProfileImage) {
            writer.D0("__typename")
            l_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // ImageFragment's fields follow __typename in the same object, with no name written
            // for them first.
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }
    }
}
