package com.dratebex.api.graphql.fragment

import S6.A_2
import S6.b_2
import S6.l_2
import W6.f_2
import W6.g_2

object CommentFragmentImpl_ResponseAdapter {
    object CommentFragment : b_2<com.dratebex.api.graphql.fragment.CommentFragment> {
        /**
         * Index in this list is the branch number in fromJson, so moving or inserting a name
         * reassigns values to other fields.
         */
        val RESPONSE_NAMES = listOf("id", "message", "createdAt", "isOwner", "moreComments", "createdBy")

        override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.CommentFragment {
            // All fields start null, and any the response never sends stay null.
            var id: String? = null
            var message: String? = null
            var createdAt: String? = null
            var isOwner: Boolean? = null
            var moreComments: Boolean? = null
            var createdBy: com.dratebex.api.graphql.fragment.CommentFragment.CreatedBy? = null
            // Reads fields until the reader reports a name outside RESPONSE_NAMES
            loop@ while (true) {
                when (reader.t0(RESPONSE_NAMES)) {
                    0 -> id = l_2.f.fromJson(reader, customScalarAdapters)
                    1 -> message = l_2.f.fromJson(reader, customScalarAdapters)
                    2 -> createdAt = l_2.f.fromJson(reader, customScalarAdapters)
                    3 -> isOwner = l_2.i.fromJson(reader, customScalarAdapters)
                    4 -> moreComments = l_2.i.fromJson(reader, customScalarAdapters)
                    // createdBy is a single object, unlike the list read for profileImage in
                    // ChatTeamInfoFragment.
                    5 -> createdBy = l_2.b(l_2.c(CreatedBy, true)).fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            return com.dratebex.api.graphql.fragment.CommentFragment(
                id = id,
                message = message,
                createdAt = createdAt,
                isOwner = isOwner,
                moreComments = moreComments,
                createdBy = createdBy,
            )
        }

        /**
         * Field order matches RESPONSE_NAMES, and each name is written even when its value is
         * null.
         */
        override fun toJson(writer: g_2, customScalarAdapters: A_2, value: com.dratebex.api.graphql.fragment.CommentFragment) {
            writer.D0("id")
            l_2.f.toJson(writer, customScalarAdapters, value.id)
            writer.D0("message")
            l_2.f.toJson(writer, customScalarAdapters, value.message)
            writer.D0("createdAt")
            l_2.f.toJson(writer, customScalarAdapters, value.createdAt)
            writer.D0("isOwner")
            l_2.i.toJson(writer, customScalarAdapters, value.isOwner)
            writer.D0("moreComments")
            l_2.i.toJson(writer, customScalarAdapters, value.moreComments)
            writer.D0("createdBy")
            l_2.b(l_2.c(CreatedBy, true)).toJson(writer, customScalarAdapters, value.createdBy)
        }
    }

    object CreatedBy : b_2<com.dratebex.api.graphql.fragment.CommentFragment.CreatedBy> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: f_2, customScalarAdapters: A_2): com.dratebex.api.graphql.fragment.CommentFragment.CreatedBy {
            var __typename: String? = null
            // A repeated __typename keeps the last value; the first other name ends the loop.
            while (reader.t0(RESPONSE_NAMES) == 0) {
                __typename = l_2.a.fromJson(reader, customScalarAdapters)
            }
            // Rewinds so the fragment adapter reads the same object again
            reader.u0()
            val posterFragment = PosterFragmentImpl_ResponseAdapter.PosterFragment.fromJson(reader, customScalarAdapters)
            return com.dratebex.api.graphql.fragment.CommentFragment.CreatedBy(
                __typename = __typename!!,
                posterFragment = posterFragment,
            )
        }

        override fun toJson(writer: g_2, customScalarAdapters: A_2, value: com.dratebex.api.graphql.fragment.CommentFragment.CreatedBy) {
            writer.D0("__typename")
            l_2.a.toJson(writer, customScalarAdapters, value.__typename)
            // PosterFragment's fields follow __typename in the same object, with no name of their
            // own.
            PosterFragmentImpl_ResponseAdapter.PosterFragment.toJson(writer, customScalarAdapters, value.posterFragment)
        }
    }
}
