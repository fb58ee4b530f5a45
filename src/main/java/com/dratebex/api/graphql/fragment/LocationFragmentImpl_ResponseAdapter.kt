/*
 * Converts a LocationFragment to and from JSON. fromJson reads the four string keys, in any order,
 * into locals and builds the fragment when no listed key remains. toJson writes the same four keys
 * in list order.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


object LocationFragmentImpl_ResponseAdapter {
    object LocationFragment: Adapter<com.dratebex.api.graphql.fragment.LocationFragment> {
        /**
         * The order of this list must match the when indexes in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("city", "stateProvince", "postalCode", "country")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.LocationFragment {
            var city: String? = null
            var stateProvince: String? = null
            var postalCode: String? = null
            var country: String? = null

            // The index from selectName picks the field, and any other result ends the loop. A
            // missing key leaves its field null, so {"city": "X"} gives a fragment with only city
            // set.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> stateProvince = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> postalCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.dratebex.api.graphql.fragment.LocationFragment(
                city = city,
                stateProvince = stateProvince,
                postalCode = postalCode,
                country = country
            )
        }

        /**
         * Writes nulls as explicit JSON nulls, so all four keys appear in the output, and it reads
         * back to an equal LocationFragment.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.LocationFragment) {
            writer.name("city")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)

            writer.name("stateProvince")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.stateProvince)

            writer.name("postalCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalCode)

            writer.name("country")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
        }
    }
}
