package com.dratebex.api.graphql.fragment

import api.Adapters
import api.CustomScalarAdapters
import api.ResponseAdapter

import json.JsonReader
import json.JsonWriter

/**
 * Reads and writes TeamMemberFragment and its two image types. In fromJson, a field's position in
 * RESPONSE_NAMES is the index the when branch switches on.
 */
object TeamMemberFragmentImpl_ResponseAdapter {
    object TeamMemberFragment : ResponseAdapter<com.dratebex.api.graphql.fragment.TeamMemberFragment> {
        /**
         * Order matters here. selectName returns a position in this list, and the when branches in
         * fromJson hard-code those positions. Adding or reordering a name means renumbering the
         * branches to match.
         */
        val RESPONSE_NAMES : List<String> = listOf(
        "id",
        "userId",
        "firstName",
        "lastName",
        "aliasFirstName",
        "aliasLastName",
        "aliases",
        "jerseyNumber",
        "email",
        "phoneNumber",
        "phoneNumberCountryCode",
        "fullName",
        "profileImage",
        "coverImage",
        "role",
        "isAdmin",
        "adminRoles",
        "isActive",
        "isFriend",
        "canChat",
        "friendStatus",
        "badges"
        )


        /**
         * Fields can arrive in any order. Every one is nullable, so a field missing from the input
         * stays null instead of failing, and a repeated name overwrites the earlier value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.dratebex.api.graphql.fragment.TeamMemberFragment {
            var id: String? = null
            var userId: String? = null
            var firstName: String? = null
            var lastName: String? = null
            var aliasFirstName: String? = null
            var aliasLastName: String? = null
            var aliases: List<String?>? = null
            var jerseyNumber: String? = null
            var email: String? = null
            var phoneNumber: String? = null
            var phoneNumberCountryCode: String? = null
            var fullName: String? = null
            var profileImage: List<com.dratebex.api.graphql.fragment.TeamMemberFragment.ProfileImage?>? = null
            var coverImage: List<com.dratebex.api.graphql.fragment.TeamMemberFragment.CoverImage?>? = null
            var role: String? = null
            var isAdmin: Boolean? = null
            var adminRoles: List<String?>? = null
            var isActive: Boolean? = null
            var isFriend: Boolean? = null
            var canChat: Boolean? = null
            var friendStatus: String? = null
            var badges: List<String?>? = null

            // The loop keeps reading until selectName yields something outside 0 through 21.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> userId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> firstName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> lastName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> aliasFirstName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> aliasLastName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Both the list itself and each string inside it may be null.
                    6 -> aliases = Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters)
                    7 -> jerseyNumber = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> email = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> phoneNumber = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> phoneNumberCountryCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> fullName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Nullable at two levels: the whole list, and each image in it. Non-null
                    // entries are decoded by the ProfileImage adapter below.
                    12 -> profileImage = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProfileImage, true)))).fromJson(reader, customScalarAdapters)
                    13 -> coverImage = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CoverImage, true)))).fromJson(reader, customScalarAdapters)
                    14 -> role = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    15 -> isAdmin = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    16 -> adminRoles = Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters)
                    17 -> isActive = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    18 -> isFriend = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    19 -> canChat = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    20 -> friendStatus = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    21 -> badges = Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // These arguments are positional, so their order must follow the constructor's
            // parameter order.
            return com.dratebex.api.graphql.fragment.TeamMemberFragment(id, userId, firstName, lastName, aliasFirstName,
                    aliasLastName, aliases, jerseyNumber, email, phoneNumber, phoneNumberCountryCode,
                    fullName, profileImage, coverImage, role, isAdmin, adminRoles, isActive, isFriend,
                    canChat, friendStatus, badges)
        }

        /**
         * This writes only names and values, so the caller opens and closes the enclosing object.
         * Null fields are written too, so every call emits all 22 names in RESPONSE_NAMES order.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.TeamMemberFragment) {
            writer.name("id")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("userId")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("firstName")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("lastName")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("aliasFirstName")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.aliasFirstName)
            writer.name("aliasLastName")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.aliasLastName)
            writer.name("aliases")
            Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.aliases)
            writer.name("jerseyNumber")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.jerseyNumber)
            writer.name("email")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
            writer.name("phoneNumber")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
            writer.name("phoneNumberCountryCode")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumberCountryCode)
            writer.name("fullName")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
            writer.name("profileImage")
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProfileImage, true)))).toJson(writer, customScalarAdapters, value.profileImage)
            writer.name("coverImage")
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(CoverImage, true)))).toJson(writer, customScalarAdapters, value.coverImage)
            writer.name("role")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.role)
            writer.name("isAdmin")
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
            writer.name("adminRoles")
            Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.adminRoles)
            writer.name("isActive")
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
            writer.name("isFriend")
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFriend)
            writer.name("canChat")
            Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canChat)
            writer.name("friendStatus")
            Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendStatus)
            writer.name("badges")
            Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.badges)
        }
    }

    /**
     * An image entry whose __typename is read here. Its remaining fields belong to the image
     * fragment, which is read from the same JSON object.
     */
    object ProfileImage : ResponseAdapter<com.dratebex.api.graphql.fragment.TeamMemberFragment.ProfileImage> {
        val RESPONSE_NAMES : List<String> = listOf(
        "__typename"
        )


        /**
         * Reads __typename first, then hands the whole object to ImageFragment.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.dratebex.api.graphql.fragment.TeamMemberFragment.ProfileImage {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The image fragment is read from the same object, so start over from its beginning.
            reader.rewind()
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

            // __typename has no fallback. If the object lacked it, !! throws NullPointerException
            // and no entry is built.
            return com.dratebex.api.graphql.fragment.TeamMemberFragment.ProfileImage(__typename!!, imageFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.TeamMemberFragment.ProfileImage) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The image fields go into the same object after __typename, with no name of their
            // own, mirroring how fromJson reads them.
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }
    }

    /**
     * Same layout as ProfileImage: a __typename plus an image fragment, sharing one JSON object.
     */
    object CoverImage : ResponseAdapter<com.dratebex.api.graphql.fragment.TeamMemberFragment.CoverImage> {
        val RESPONSE_NAMES : List<String> = listOf(
        "__typename"
        )


        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.dratebex.api.graphql.fragment.TeamMemberFragment.CoverImage {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The image fragment is read from the same object, so start over from its beginning.
            reader.rewind()
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

            // Throws NullPointerException when __typename was not present in the object.
            return com.dratebex.api.graphql.fragment.TeamMemberFragment.CoverImage(__typename!!, imageFragment)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.TeamMemberFragment.CoverImage) {
            writer.name("__typename")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // Written without a name of its own, into the object that already holds __typename.
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }
    }
}
