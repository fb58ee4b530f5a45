/*
 * Converts team member fragment data between JSON and model objects. TeamMemberFragment.fromJson
 * walks the keys of an object and stores each matched value in a local variable. Once the keys run
 * out, it builds the model from those locals. toJson writes the same twenty-two keys back in list
 * order. For the profileImage and coverImage fields, each list element goes to the ProfileImage or
 * CoverImage adapter. That adapter reads __typename, rewinds, and passes the same object to
 * ImageFragmentImpl_ResponseAdapter, so the image fields sit beside __typename in one flat object.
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



object TeamMemberFragmentImpl_ResponseAdapter {
    /**
     * Reads and writes the team member object itself. fromJson and toJson handle the same keys, so
     * a key added to one must also be added to the other.
     */
    object TeamMemberFragment : Adapter<com.dratebex.api.graphql.fragment.TeamMemberFragment> {
        /**
         * A name's position in this list is the number selectName returns for it and the when
         * branch that handles it, so index 6 is aliases and index 21 is badges. Inserting or
         * reordering a name shifts every later branch onto the wrong field.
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
         * Keys may arrive in any order, because each branch writes only its own local. A key that
         * is missing from the response leaves its local at null. Every model field is nullable, so
         * no missing key raises an error in this method.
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

            // Each pass consumes one key and its value. Any selectName result other than 0 through
            // 21 ends the loop. A key that appears twice overwrites its earlier value, so the last
            // one wins.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> aliasFirstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> aliasLastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // The whole aliases array may be JSON null because of the outer nullable(),
                    // and each string inside it may be null because NullableStringAdapter is the
                    // element adapter.
                    6 -> aliases = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    7 -> jerseyNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    10 -> phoneNumberCountryCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    11 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Read from the outside in: the list may be null, each element may be null,
                    // and each non-null element is read by ProfileImage through obj(true). Its
                    // buffered mode is what lets ProfileImage rewind over that element.
                    12 -> profileImage = ProfileImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    // Same layering as profileImage, with CoverImage reading each non-null
                    // element.
                    13 -> coverImage = CoverImage.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    14 -> role = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    15 -> isAdmin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    16 -> adminRoles = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    17 -> isActive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    18 -> isFriend = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    19 -> canChat = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    20 -> friendStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    21 -> badges = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // The arguments are positional and must follow the constructor's parameter order. Many
            // neighbouring fields share the type String?, so a swap would still compile but would
            // put values into the wrong fields.
            return com.dratebex.api.graphql.fragment.TeamMemberFragment(id, userId, firstName, lastName, aliasFirstName,
                    aliasLastName, aliases, jerseyNumber, email, phoneNumber, phoneNumberCountryCode,
                    fullName, profileImage, coverImage, role, isAdmin, adminRoles, isActive, isFriend,
                    canChat, friendStatus, badges)
        }

        /**
         * Writes only name/value pairs and never calls beginObject or endObject, so the caller
         * must already have opened the object. Null fields go through the nullable adapters as
         * JSON null instead of being skipped, so the output always carries all twenty-two keys.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.TeamMemberFragment) {
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("userId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
            writer.name("firstName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("lastName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("aliasFirstName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.aliasFirstName)
            writer.name("aliasLastName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.aliasLastName)
            writer.name("aliases")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.aliases)
            writer.name("jerseyNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.jerseyNumber)
            writer.name("email")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
            writer.name("phoneNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
            writer.name("phoneNumberCountryCode")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumberCountryCode)
            writer.name("fullName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
            writer.name("profileImage")
            // Mirror of the read path: each non-null element is wrapped in an object by obj() and
            // filled by ProfileImage.toJson.
            ProfileImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.profileImage)
            writer.name("coverImage")
            CoverImage.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.coverImage)
            writer.name("role")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.role)
            writer.name("isAdmin")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
            writer.name("adminRoles")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.adminRoles)
            writer.name("isActive")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
            writer.name("isFriend")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFriend)
            writer.name("canChat")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canChat)
            writer.name("friendStatus")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.friendStatus)
            writer.name("badges")
            NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.badges)
        }
    }

    /**
     * Reads one profile image element. It keeps __typename and parses the image fields from the
     * same JSON object through the image fragment adapter.
     */
    object ProfileImage : Adapter<com.dratebex.api.graphql.fragment.TeamMemberFragment.ProfileImage> {
        val RESPONSE_NAMES : List<String> = listOf(
        "__typename"
        )


        /**
         * The loop looks only for __typename, and any selectName result other than 0 ends the
         * scan. The rewind below then lets the image fragment adapter read the whole object from
         * its start, so keys after the scan point are not lost.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.dratebex.api.graphql.fragment.TeamMemberFragment.ProfileImage {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The image fragment is read from the same object, so start over from its beginning.
            reader.rewind()
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

            // __typename!! throws a NullPointerException when the element had no __typename key.
            // Unlike every field of the parent, that key is therefore required here.
            return com.dratebex.api.graphql.fragment.TeamMemberFragment.ProfileImage(__typename!!, imageFragment)
        }

        /**
         * Writes __typename and then the image fragment's keys into the same object. This gives
         * the flat shape that fromJson expects to read back.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.TeamMemberFragment.ProfileImage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }
    }

    /**
     * Follows the same steps as ProfileImage for coverImage elements, so a change to one adapter
     * usually belongs in the other as well.
     */
    object CoverImage : Adapter<com.dratebex.api.graphql.fragment.TeamMemberFragment.CoverImage> {
        val RESPONSE_NAMES : List<String> = listOf(
        "__typename"
        )


        /**
         * Scans for __typename, rewinds, and reads the image fields from the same object, just as
         * ProfileImage.fromJson does.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : com.dratebex.api.graphql.fragment.TeamMemberFragment.CoverImage {
            var __typename: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The image fragment is read from the same object, so start over from its beginning.
            reader.rewind()
            val imageFragment = ImageFragmentImpl_ResponseAdapter.ImageFragment.fromJson(reader, customScalarAdapters)

            // Throws a NullPointerException if the element had no __typename key.
            return com.dratebex.api.graphql.fragment.TeamMemberFragment.CoverImage(__typename!!, imageFragment)
        }

        /**
         * Writes __typename followed by the image fragment's keys into one flat object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.dratebex.api.graphql.fragment.TeamMemberFragment.CoverImage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            ImageFragmentImpl_ResponseAdapter.ImageFragment.toJson(writer, customScalarAdapters, value.imageFragment)
        }
    }
}
