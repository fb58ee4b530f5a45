/*
 * Converts a LicenseKeyFragment to and from JSON. fromJson walks the object's keys, stores each
 * known one in a local variable, and builds the fragment once no listed key remains. toJson writes
 * all nine keys back in the same fixed order. Every field goes through a nullable adapter, so a
 * JSON null or an absent key becomes null, and no field here is required.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object LicenseKeyFragmentImpl_ResponseAdapter {
    object LicenseKeyFragment: Adapter<com.dratebex.api.graphql.fragment.LicenseKeyFragment> {
        /**
         * Each name's position is the index its when branch matches, so this list and the branches
         * must change together.
         */
        val RESPONSE_NAMES: List<String> = listOf("licenseKey", "planId", "planSku", "planDescription", "teamId", "teamName", "notes", "isChanged", "index")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.LicenseKeyFragment {
            var licenseKey: String? = null
            var planId: String? = null
            var planSku: String? = null
            var planDescription: String? = null
            var teamId: String? = null
            var teamName: String? = null
            var notes: String? = null
            var isChanged: Boolean? = null
            var index: Int? = null

            // selectName returns the position of the next listed key; any other result ends the
            // loop. A repeated key keeps its last value. For example, with isChanged true and
            // index absent, the result has isChanged = true and index = null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> licenseKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> planId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> planSku = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> planDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> teamName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> notes = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> isChanged = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> index = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // No field is checked for presence, so an empty JSON object yields a fragment with all
            // nine fields null.
            return com.dratebex.api.graphql.fragment.LicenseKeyFragment(
                licenseKey = licenseKey,
                planId = planId,
                planSku = planSku,
                planDescription = planDescription,
                teamId = teamId,
                teamName = teamName,
                notes = notes,
                isChanged = isChanged,
                index = index
            )
        }

        /**
         * Writes null fields as explicit JSON nulls instead of leaving them out, so fromJson of
         * this output rebuilds an equal LicenseKeyFragment.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.LicenseKeyFragment) {
            writer.name("licenseKey")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.licenseKey)

            writer.name("planId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.planId)

            writer.name("planSku")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.planSku)

            writer.name("planDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.planDescription)

            writer.name("teamId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)

            writer.name("teamName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamName)

            writer.name("notes")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.notes)

            writer.name("isChanged")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isChanged)

            writer.name("index")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.index)
        }
    }
}
