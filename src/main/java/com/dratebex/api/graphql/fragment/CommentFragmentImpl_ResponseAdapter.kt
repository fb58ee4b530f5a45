/*
 * Converts a comment JSON object to and from CommentFragment using Apollo Kotlin adapters. The
 * outer adapter maps each field name to its RESPONSE_NAMES index and reads scalars directly, while
 * createdBy goes to the CreatedBy adapter wrapped as a buffered, nullable object. CreatedBy reads
 * __typename, rewinds, and hands the same object to the poster fragment adapter. Writing emits the
 * same fields in the same order, and the author's typename and poster fields share one object.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


object CommentFragmentImpl_ResponseAdapter {
    /**
     * Neither method begins or ends the JSON object itself; the obj() wrapper or the calling
     * adapter does that.
     */
    object CommentFragment : Adapter<com.dratebex.api.graphql.fragment.CommentFragment> {
        /**
         * The list's index order must match the when branches in fromJson, so index 5 is always
         * createdBy.
         */
        val RESPONSE_NAMES = listOf("id", "message", "createdAt", "isOwner", "moreComments", "createdBy")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.CommentFragment {
            // Any field missing from the JSON stays null, which the all-nullable constructor
            // accepts.
            var id: String? = null
            var message: String? = null
            var createdAt: String? = null
            var isOwner: Boolean? = null
            var moreComments: Boolean? = null
            var createdBy: com.dratebex.api.graphql.fragment.CommentFragment.CreatedBy? = null
            // Reads fields until the reader reports a name outside RESPONSE_NAMES
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> isOwner = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> moreComments = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the author object so CreatedBy can rewind over it, and
                    // nullable lets a JSON null come back as a null createdBy.
                    5 -> createdBy = CreatedBy.obj(true).nullable().fromJson(reader, customScalarAdapters)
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

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.CommentFragment) {
            // Every name is written even when its value is null, so a comment with no message
            // still emits message as null.
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
            writer.name("createdAt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
            writer.name("isOwner")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOwner)
            writer.name("moreComments")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.moreComments)
            writer.name("createdBy")
            // Uses the same wrapper chain as fromJson, so a null createdBy is written as null and
            // not as an empty object.
            CreatedBy.obj(true).nullable().toJson(writer, customScalarAdapters, value.createdBy)
        }
    }

    object CreatedBy : Adapter<com.dratebex.api.graphql.fragment.CommentFragment.CreatedBy> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.CommentFragment.CreatedBy {
            var __typename: String? = null
            // Keeps reading while the matched index is 0; any other result ends the scan partway
            // through the object.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Rewinds so the fragment adapter reads the same object again
            reader.rewind()
            // The poster adapter reads the rewound object from its start, so it sees all of the
            // author's fields.
            val posterFragment = PosterFragmentImpl_ResponseAdapter.PosterFragment.fromJson(reader, customScalarAdapters)
            // The !! on __typename throws when the author object had no __typename, because the
            // loop leaves it null.
            return com.dratebex.api.graphql.fragment.CommentFragment.CreatedBy(
                __typename = __typename!!,
                posterFragment = posterFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.CommentFragment.CreatedBy) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes the poster fields into the object that is already open, right after
            // __typename, which gives one flat author object.
            PosterFragmentImpl_ResponseAdapter.PosterFragment.toJson(writer, customScalarAdapters, value.posterFragment)
        }
    }
}
