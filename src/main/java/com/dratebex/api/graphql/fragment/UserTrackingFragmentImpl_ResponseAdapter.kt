/*
 * Converts between JSON and the twenty-field user tracking record in both directions, handing each
 * value to Apollo's nullable Int, Boolean or String adapter. Reading matches each incoming name
 * against RESPONSE_NAMES, routes the resulting index to one local variable, and then builds the
 * record. Writing emits every name in the same fixed order. Neither direction opens or closes the
 * JSON object, so the caller must already be positioned inside it and must close it afterwards.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter


object UserTrackingFragmentImpl_ResponseAdapter {
    /**
     * Stateless singleton, so one instance can serve every read and write.
     */
    object UserTrackingFragment : Adapter<com.dratebex.api.graphql.fragment.UserTrackingFragment> {
        /**
         * A name's position in this list is the key that fromJson's when arms use: "email" sits at
         * index 4 and lands in the email variable. Reordering or inserting a name without
         * renumbering the arms would put values into the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("adminMembersCount", "adminTeamsCount", "createdGroup",
                "createdTeam", "email", "firstName", "fullName", "id", "intercomHash", "isAdmin", "isCoach",
                "isOther", "isParent", "isPhotographer", "isPlayer", "lastName", "phoneNumber", "sports", "teamIds",
                "hasVideo")

        /**
         * Reads name/value pairs in whatever order they arrive until the loop exits. A field that
         * never appears stays null, and a name that appears twice keeps its later value because
         * each arm simply reassigns.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.UserTrackingFragment {
            // Every local starts as null, and that null is what the record gets for any name
            // absent from the response.
            var adminMembersCount: Int? = null
            var adminTeamsCount: Int? = null
            var createdGroup: Boolean? = null
            var createdTeam: Boolean? = null
            var email: String? = null
            var firstName: String? = null
            var fullName: String? = null
            var id: String? = null
            var intercomHash: String? = null
            var isAdmin: Boolean? = null
            var isCoach: Boolean? = null
            var isOther: Boolean? = null
            var isParent: Boolean? = null
            var isPhotographer: Boolean? = null
            var isPlayer: Boolean? = null
            var lastName: String? = null
            var phoneNumber: String? = null
            var sports: String? = null
            var teamIds: String? = null
            var hasVideo: Boolean? = null
            // The loop exits only through the else arm's break, so each matched iteration must
            // consume its value through an adapter call for the reader to advance.
            while (true) {
                // selectName yields an index into RESPONSE_NAMES; any result outside 0 to 19
                // reaches the else arm and ends reading.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A JSON null here is accepted and stored as null by the nullable adapter
                    // instead of being rejected.
                    0 -> adminMembersCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adminTeamsCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> createdGroup = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> createdTeam = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> intercomHash = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> isAdmin = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    10 -> isCoach = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    11 -> isOther = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    12 -> isParent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    13 -> isPhotographer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    14 -> isPlayer = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    15 -> lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    16 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    17 -> sports = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    18 -> teamIds = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Index 19 is the last name in the list, so it is the highest value that still
                    // assigns a field.
                    19 -> hasVideo = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments tie each local to its constructor parameter, so reordering the data
            // class properties cannot mix up values.
            return com.dratebex.api.graphql.fragment.UserTrackingFragment(
                    adminMembersCount = adminMembersCount,
                    adminTeamsCount = adminTeamsCount,
                    createdGroup = createdGroup,
                    createdTeam = createdTeam,
                    email = email,
                    firstName = firstName,
                    fullName = fullName,
                    id = id,
                    intercomHash = intercomHash,
                    isAdmin = isAdmin,
                    isCoach = isCoach,
                    isOther = isOther,
                    isParent = isParent,
                    isPhotographer = isPhotographer,
                    isPlayer = isPlayer,
                    lastName = lastName,
                    phoneNumber = phoneNumber,
                    sports = sports,
                    teamIds = teamIds,
                    hasVideo = hasVideo
                    )
        }

        /**
         * Writes the twenty name/value pairs into an object the caller has already begun. A null
         * property is still written, as a JSON null, so the output always carries all twenty
         * names.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.dratebex.api.graphql.fragment.UserTrackingFragment
        ) {
            // Each name is written immediately before its value, and the writer pairs them by call
            // order, so separating a pair would attach a value to the wrong name.
            writer.name("adminMembersCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.adminMembersCount)
            writer.name("adminTeamsCount")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.adminTeamsCount)
            writer.name("createdGroup")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.createdGroup)
            writer.name("createdTeam")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.createdTeam)
            writer.name("email")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
            writer.name("firstName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("fullName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
            // These literals repeat the strings in RESPONSE_NAMES rather than reading from it.
            // Renaming a field therefore means changing both places for fromJson to read this
            // output back.
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("intercomHash")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.intercomHash)
            writer.name("isAdmin")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
            writer.name("isCoach")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isCoach)
            writer.name("isOther")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOther)
            writer.name("isParent")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isParent)
            writer.name("isPhotographer")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPhotographer)
            writer.name("isPlayer")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayer)
            writer.name("lastName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("phoneNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
            writer.name("sports")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.sports)
            writer.name("teamIds")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamIds)
            writer.name("hasVideo")
            // After this last pair the writer is still inside the object, and closing it is left
            // to the caller.
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasVideo)
        }
    }
}
