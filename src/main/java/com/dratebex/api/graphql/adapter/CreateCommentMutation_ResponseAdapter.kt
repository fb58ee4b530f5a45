/*
 * Reads and writes the response of the comment creation mutation. Data wraps a nullable
 * commentCreate object, and CommentCreate decodes it from a buffered JSON object. It first pulls
 * out __typename, then rewinds so the comment fragment adapter can read the same object again for
 * its fields. On output, __typename and the fragment's fields are written side by side in one
 * object.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.CreateCommentMutation
import com.dratebex.api.graphql.fragment.CommentFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CreateCommentMutation_ResponseAdapter {
    object Data : Adapter<CreateCommentMutation.Data> {
        val RESPONSE_NAMES = listOf("commentCreate")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.Data {
            var _commentCreate: CreateCommentMutation.CommentCreate? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The nested object is buffered by obj(true), which is required for the rewind
                    // inside CommentCreate.fromJson to work. A JSON null here leaves commentCreate
                    // null.
                    0 -> _commentCreate = CommentCreate.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return CreateCommentMutation.Data(
                commentCreate = _commentCreate
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentMutation.Data) {
            writer.name("commentCreate")
            CommentCreate.obj(true).nullable().toJson(writer, customScalarAdapters, value.commentCreate)
        }
    }

    object CommentCreate : Adapter<CreateCommentMutation.CommentCreate> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentMutation.CommentCreate {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Without this rewind, the fragment adapter would start reading where the __typename
            // scan stopped, and it would miss fields that appeared before that point.
            reader.rewind()
            val commentFragment = CommentFragmentImpl_ResponseAdapter.CommentFragment.fromJson(reader, customScalarAdapters)
            // A response object without __typename makes the !! assertion below throw, so a
            // missing key surfaces as an error rather than a null.
            return CreateCommentMutation.CommentCreate(
                __typename = __typename!!,
                commentFragment = commentFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentMutation.CommentCreate) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment writes its fields flat, alongside __typename, in the current object.
            CommentFragmentImpl_ResponseAdapter.CommentFragment.toJson(writer, customScalarAdapters, value.commentFragment)
        }
    }
}
