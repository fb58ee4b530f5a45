/*
 * Maps the user preference fragment of a GraphQL response to and from PreferenceFragment. fromJson
 * reads showWelcomeCard and newsletterOptIn through NullableBooleanAdapter until no listed key
 * remains, then builds the object. toJson writes both flags back in the same order. A JSON null or
 * an absent key leaves a flag null rather than false.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter


object PreferenceFragmentImpl_ResponseAdapter {
  object PreferenceFragment : Adapter<com.dratebex.api.graphql.fragment.PreferenceFragment> {
    /**
     * Position 0 feeds showWelcomeCard and position 1 feeds newsletterOptIn in the when below, so
     * this list and the branches must stay in step.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "showWelcomeCard",
      "newsletterOptIn"
    )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.dratebex.api.graphql.fragment.PreferenceFragment {
            var showWelcomeCard: Boolean? = null
            var newsletterOptIn: Boolean? = null
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> {
                        showWelcomeCard = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    }
                    1 -> {
                        newsletterOptIn = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    }
                    else -> break@loop
                }
            }

            return com.dratebex.api.graphql.fragment.PreferenceFragment(
                showWelcomeCard = showWelcomeCard,
                newsletterOptIn = newsletterOptIn
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.dratebex.api.graphql.fragment.PreferenceFragment
        ) {
            // Writes bare name/value pairs, so the caller must have opened the enclosing JSON
            // object first.
            writer.name("showWelcomeCard")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.showWelcomeCard)
            writer.name("newsletterOptIn")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.newsletterOptIn)
        }
    }
}
