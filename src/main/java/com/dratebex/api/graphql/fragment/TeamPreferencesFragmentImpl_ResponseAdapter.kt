package com.dratebex.api.graphql.fragment

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter

import json.JsonReader
import json.JsonWriter

object TeamPreferencesFragmentImpl_ResponseAdapter {
    object TeamPreferencesFragment : ResponseAdapter<com.dratebex.api.graphql.fragment.TeamPreferencesFragment> {
        /**
         * fromJson matches these names by position, so the list order and branch numbers 0 through
         * 3 must change together.
         */
        val RESPONSE_NAMES : List<String> = listOf(
        "anyoneCanChat",
        "canChatAdmin",
        "onlyAdminCanPost",
        "postsRequireApproval"
        )


        /**
         * Flags missing from the object stay null, and a name seen twice keeps its last value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.dratebex.api.graphql.fragment.TeamPreferencesFragment {
            var anyoneCanChat: Boolean? = null
            var canChatAdmin: Boolean? = null
            var onlyAdminCanPost: Boolean? = null
            var postsRequireApproval: Boolean? = null

            // Any selectName result outside 0 through 3 ends the read.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> anyoneCanChat = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> canChatAdmin = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> onlyAdminCanPost = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> postsRequireApproval = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.dratebex.api.graphql.fragment.TeamPreferencesFragment(anyoneCanChat, canChatAdmin, onlyAdminCanPost, postsRequireApproval)
        }

        /**
         * All four names are written, null values included, into an object the caller has already
         * opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.TeamPreferencesFragment) {
            writer.name("anyoneCanChat")
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.anyoneCanChat)
            writer.name("canChatAdmin")
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canChatAdmin)
            writer.name("onlyAdminCanPost")
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.onlyAdminCanPost)
            writer.name("postsRequireApproval")
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.postsRequireApproval)
        }
    }
}
