/*
 * Converts a chat team JSON object to and from ChatTeamInfoFragment using Apollo Kotlin adapters.
 * The outer adapter maps each field name to its RESPONSE_NAMES index and passes the value to a
 * scalar adapter or, for profileImage, to the ProfileImage adapter wrapped for lists and nulls.
 * ProfileImage reads __typename, rewinds, and lets the image fragment adapter read the same object
 * again. Writing emits the same fields in the same order.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj


object ChatTeamInfoFragmentImpl_ResponseAdapter {
    /**
     * Neither method begins or ends the JSON object itself; the obj() wrapper or the calling
     * adapter does that.
     */
    object ChatTeamInfoFragment : Adapter<com.dratebex.api.graphql.fragment.ChatTeamInfoFragment> {
        /**
         * The list's index order must match the when branches in fromJson, or values land in the
         * wrong field.
         */
        val RESPONSE_NAMES = listOf("teamId", "teamName", "teamType", "profileImage", "isAdmin")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatTeamInfoFragment {
            var teamId: String? = null
            var teamName: String? = null
            var teamType: String? = null
            var profileImage: List<com.dratebex.api.graphql.fragment.ChatTeamInfoFragment.ProfileImage?>? = null
            var isAdmin: Boolean? = null
            // Reads fields until the reader reports a name outside RESPONSE_NAMES
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> teamName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> teamType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> {
                        // Wrappers apply from the inside out: obj(true) buffers each element
                        // object so ProfileImage can rewind it, nullable allows null elements,
                        // list reads the array, and the last nullable allows a null array, which
                        // matches List<ProfileImage?>?.
                        profileImage = ProfileImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    }
                    4 -> isAdmin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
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

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.ChatTeamInfoFragment) {
            // Every name is written even when its value is null, so a null teamId is emitted as
            // null rather than dropped.
            writer.name("teamId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)
            writer.name("teamName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamName)
            writer.name("teamType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamType)
            writer.name("profileImage")
            ProfileImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.profileImage)
            writer.name("isAdmin")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
        }
    }

    object ProfileImage : Adapter<com.dratebex.api.graphql.fragment.ChatTeamInfoFragment.ProfileImage> {
        val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.ChatTeamInfoFragment.ProfileImage {
            var __typename: String? = null
            // Keeps reading while the matched index is 0; any other result ends the scan partway
            // through the object.
            while (reader.selectName(RESPONSE_NAMES) == 0) {
                __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            }
            // Rewinds so the fragment adapter reads the same object again
            reader.rewind()
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)
            // The !! on __typename throws when the object had no __typename, because the loop
            // leaves it null.
            return com.dratebex.api.graphql.fragment.ChatTeamInfoFragment.ProfileImage(
                __typename = __typename!!,
                imageFragment = imageFragment,
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.ChatTeamInfoFragment.ProfileImage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Writes the fragment's fields into the object that is already open, right after
            // __typename, which gives one flat object and not a nested one.
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }
    }
}
