/*
 * Reads and writes the community preferences fragment as JSON with a single nullable boolean key.
 * The surrounding object braces are left to the caller.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter


object CommunityPreferencesFragmentImpl_ResponseAdapter {
  object CommunityPreferencesFragment :
      Adapter<com.dratebex.api.graphql.fragment.CommunityPreferencesFragment> {
    val RESPONSE_NAMES: List<String> = listOf("postsRequireApproval")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.CommunityPreferencesFragment {
      var postsRequireApproval: Boolean? = null
      // Reads until selectName returns anything but 0. If postsRequireApproval is absent, the
      // result keeps null rather than false, so callers must treat null as unknown.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> postsRequireApproval = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.CommunityPreferencesFragment(
          postsRequireApproval = postsRequireApproval)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.CommunityPreferencesFragment,
    ) {
      // Writes the key unconditionally, so a null value becomes an explicit JSON null.
      writer.name("postsRequireApproval")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.postsRequireApproval)
    }
  }
}
