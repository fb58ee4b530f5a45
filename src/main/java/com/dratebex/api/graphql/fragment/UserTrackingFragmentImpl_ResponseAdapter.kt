package com.dratebex.api.graphql.fragment

import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.ResponseAdapter
import graphqljson.JsonReader
import graphqljson.JsonWriter

object UserTrackingFragmentImpl_ResponseAdapter {
    object UserTrackingFragment : ResponseAdapter<com.dratebex.api.graphql.fragment.UserTrackingFragment> {
        /**
         * Each name's position in this list is the index fromJson matches on, so reordering or
         * inserting a name must be mirrored in the when branches.
         */
        val RESPONSE_NAMES: List<String> = listOf("adminMembersCount", "adminTeamsCount", "createdGroup",
                "createdTeam", "email", "firstName", "fullName", "id", "intercomHash", "isAdmin", "isCoach",
                "isOther", "isParent", "isPhotographer", "isPlayer", "lastName", "phoneNumber", "sports", "teamIds",
                "hasVideo")

        /**
         * Reads the fields of one object that the caller has already opened; this method neither
         * begins nor ends it, and fields may arrive in any order.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.dratebex.api.graphql.fragment.UserTrackingFragment {
            // Each field starts null and stays null if its name never appears in the input.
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
            // The else branch is the only exit, so the reader must return a non-matching index
            // once the object's fields run out.
            while (true) {
                // A name that appears twice keeps its later value. Any index outside 0 to 19 ends
                // the loop, so a name appended here without a matching branch stops parsing at
                // that name.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> adminMembersCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                    1 -> adminTeamsCount = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                    2 -> createdGroup = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> createdTeam = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> email = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> firstName = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> fullName = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    7 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    8 -> intercomHash = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    9 -> isAdmin = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                    10 -> isCoach = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                    11 -> isOther = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                    12 -> isParent = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                    13 -> isPhotographer = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                    14 -> isPlayer = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                    15 -> lastName = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    16 -> phoneNumber = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    17 -> sports = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    18 -> teamIds = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    19 -> hasVideo = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Named arguments are used, so the constructor's parameter order need not match
            // RESPONSE_NAMES.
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
         * Writes all twenty names in RESPONSE_NAMES order, and every name is written even when its
         * value is null. The caller begins and ends the enclosing object.
         */
        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.dratebex.api.graphql.fragment.UserTrackingFragment
        ) {
            // Each name call must come directly before its value, because the writer pairs a name
            // with the value that follows it.
            writer.name("adminMembersCount")
            Adapters.intAdapter.toJson(writer, customScalarAdapters, value.adminMembersCount)
            writer.name("adminTeamsCount")
            Adapters.intAdapter.toJson(writer, customScalarAdapters, value.adminTeamsCount)
            writer.name("createdGroup")
            Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.createdGroup)
            writer.name("createdTeam")
            Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.createdTeam)
            writer.name("email")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.email)
            writer.name("firstName")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.firstName)
            writer.name("fullName")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.fullName)
            writer.name("id")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("intercomHash")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.intercomHash)
            writer.name("isAdmin")
            Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isAdmin)
            writer.name("isCoach")
            Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isCoach)
            writer.name("isOther")
            Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isOther)
            writer.name("isParent")
            Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isParent)
            writer.name("isPhotographer")
            Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isPhotographer)
            writer.name("isPlayer")
            Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isPlayer)
            writer.name("lastName")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.lastName)
            writer.name("phoneNumber")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
            writer.name("sports")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.sports)
            writer.name("teamIds")
            Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.teamIds)
            writer.name("hasVideo")
            Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.hasVideo)
        }
    }
}
