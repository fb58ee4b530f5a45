/*
 * Converts team preference fragments between JSON and TeamPreferencesFragment objects. When
 * reading, it matches the four flag keys by their position in RESPONSE_NAMES, and when writing, it
 * emits them in that same order.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter



object TeamPreferencesFragmentImpl_ResponseAdapter {
    object TeamPreferencesFragment : Adapter<com.dratebex.api.graphql.fragment.TeamPreferencesFragment> {
        /**
         * The order here must line up with the when branches in fromJson: 0 is anyoneCanChat and 3
         * is postsRequireApproval.
         */
        val RESPONSE_NAMES : List<String> = listOf(
        "anyoneCanChat",
        "canChatAdmin",
        "onlyAdminCanPost",
        "postsRequireApproval"
        )


        /**
         * A key missing from the response leaves its flag null, and a key that appears twice keeps
         * its last value. The loop ends on any selectName result outside 0 through 3.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.dratebex.api.graphql.fragment.TeamPreferencesFragment {
            var anyoneCanChat: Boolean? = null
            var canChatAdmin: Boolean? = null
            var onlyAdminCanPost: Boolean? = null
            var postsRequireApproval: Boolean? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> anyoneCanChat = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> canChatAdmin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> onlyAdminCanPost = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> postsRequireApproval = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // All four arguments are Boolean?, so the compiler cannot catch a mismatch with the
            // constructor's parameter order.
            return com.dratebex.api.graphql.fragment.TeamPreferencesFragment(anyoneCanChat, canChatAdmin, onlyAdminCanPost, postsRequireApproval)
        }

        /**
         * Writes name/value pairs without opening an object, so the caller must have begun one.
         * Null flags are written as JSON null rather than left out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.TeamPreferencesFragment) {
            writer.name("anyoneCanChat")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.anyoneCanChat)
            writer.name("canChatAdmin")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canChatAdmin)
            writer.name("onlyAdminCanPost")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.onlyAdminCanPost)
            writer.name("postsRequireApproval")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.postsRequireApproval)
        }
    }
}
