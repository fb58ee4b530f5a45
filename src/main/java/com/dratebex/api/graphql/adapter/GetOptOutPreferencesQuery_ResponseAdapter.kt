/*
 * Converts the opt-out preferences query's JSON response to and from Kotlin objects, with one
 * adapter object per level of nesting. Reading flows downward: Data.fromJson passes its optOut
 * value to OptOut, and OptOut passes each element of teamOptOuts to TeamOptOut. Each fromJson
 * fills local variables from keys matched against its own RESPONSE_NAMES, so keys may arrive in
 * any order and a missing key leaves a null. Each toJson writes every field in a fixed order,
 * nulls included, using the same adapter chains that reading uses.
 */
@file:Suppress("all")

package com.dratebex.api.graphql.adapter


import com.dratebex.api.graphql.GetOptOutPreferencesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Holds no mutable state. Each nested adapter keeps all parsing state in local variables, so the
 * singletons can be shared across responses.
 */
object GetOptOutPreferencesQuery_ResponseAdapter {

    /**
     * Reads and writes only the fields of the data object and never calls beginObject or
     * endObject, so the reader or writer must already be positioned inside that object.
     */
    object Data : Adapter<GetOptOutPreferencesQuery.Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOptOutPreferencesQuery.Data {
            var optOut: GetOptOutPreferencesQuery.OptOut? = null
            while (true) {
                // selectName returns the position in RESPONSE_NAMES of the next key it recognises,
                // and any other result leaves the loop. A key that appears twice simply overwrites
                // the earlier value.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(false) reads the nested object straight from the stream without
                    // buffering. That is enough here because OptOut reads each key only once and
                    // never rewinds. nullable() turns a JSON null into a null optOut instead of
                    // descending into it.
                    0 -> optOut = OptOut.obj(false).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // If the response had no optOut key, optOut is still null here, and Data is built with
            // null rather than failing.
            return GetOptOutPreferencesQuery.Data(optOut = optOut)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOptOutPreferencesQuery.Data) {
            // This key must match the entry in RESPONSE_NAMES so that fromJson can read back what
            // toJson wrote.
            writer.name("optOut")
            OptOut.obj(false).nullable().toJson(writer, customScalarAdapters, value.optOut)
        }

        /**
         * Each name's index is the number its when branch matches on. Adding or reordering names
         * means renumbering the branches in step.
         */
        val RESPONSE_NAMES = listOf("optOut")
    }

    object OptOut : Adapter<GetOptOutPreferencesQuery.OptOut> {
        /**
         * Every field is optional: each local starts as null and is set only when its key appears.
         * An object with none of these keys therefore yields an OptOut whose thirteen properties
         * are all null.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOptOutPreferencesQuery.OptOut {
            var emails: Boolean? = null
            var friendRequestEmails: Boolean? = null
            var calendarEventEmails: Boolean? = null
            var postEmails: Boolean? = null
            var sharedFileEmails: Boolean? = null
            var alerts: Boolean? = null
            var calendarEventAlerts: Boolean? = null
            var postAlerts: Boolean? = null
            var commentAlerts: Boolean? = null
            var likeAlerts: Boolean? = null
            var sharedFileAlerts: Boolean? = null
            var albumAlerts: Boolean? = null
            var teamOptOuts: List<GetOptOutPreferencesQuery.TeamOptOut?>? = null
            // Example: for {"alerts": false, "emails": true}, the first selectName returns 5 and
            // sets alerts, the second returns 0 and sets emails, and the next call ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> emails = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> friendRequestEmails = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> calendarEventEmails = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> postEmails = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> sharedFileEmails = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> alerts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> calendarEventAlerts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> postAlerts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> commentAlerts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    9 -> likeAlerts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    10 -> sharedFileAlerts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    11 -> albumAlerts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Read the chain from obj outward: each element is a TeamOptOut or null,
                    // list() expects a JSON array, and the outer nullable() lets the whole array
                    // be null, which gives List<TeamOptOut?>?. For [null, {"teamId": "t"}] the
                    // result holds a null entry followed by one parsed team.
                    12 -> teamOptOuts = TeamOptOut.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Arguments are passed by position, and all but the last are Boolean?. This order must
            // therefore follow the constructor's parameter order exactly, because a swap would
            // still compile and would silently move values between flags.
            return GetOptOutPreferencesQuery.OptOut(
                emails,
                friendRequestEmails,
                calendarEventEmails,
                postEmails,
                sharedFileEmails,
                alerts,
                calendarEventAlerts,
                postAlerts,
                commentAlerts,
                likeAlerts,
                sharedFileAlerts,
                albumAlerts,
                teamOptOuts
            )
        }

        /**
         * Writes all thirteen keys and emits JSON null for unset values. As a result, reading and
         * then rewriting an object produces every key, even if the input left some out.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOptOutPreferencesQuery.OptOut) {
            writer.name("emails")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.emails)
            writer.name("friendRequestEmails")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.friendRequestEmails)
            writer.name("calendarEventEmails")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.calendarEventEmails)
            writer.name("postEmails")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.postEmails)
            writer.name("sharedFileEmails")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.sharedFileEmails)
            writer.name("alerts")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.alerts)
            writer.name("calendarEventAlerts")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.calendarEventAlerts)
            writer.name("postAlerts")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.postAlerts)
            writer.name("commentAlerts")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.commentAlerts)
            writer.name("likeAlerts")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.likeAlerts)
            writer.name("sharedFileAlerts")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.sharedFileAlerts)
            writer.name("albumAlerts")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.albumAlerts)
            writer.name("teamOptOuts")
            // Uses the same adapter chain as fromJson, so the nullable list and its nullable
            // elements are written in the same shape they are read.
            TeamOptOut.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.teamOptOuts)
        }

        /**
         * This order differs from TeamOptOut's list for the names the two share. That is harmless,
         * because each list is matched only against its own when branches.
         */
        val RESPONSE_NAMES = listOf(
            "emails",
            "friendRequestEmails",
            "calendarEventEmails",
            "postEmails",
            "sharedFileEmails",
            "alerts",
            "calendarEventAlerts",
            "postAlerts",
            "commentAlerts",
            "likeAlerts",
            "sharedFileAlerts",
            "albumAlerts",
            "teamOptOuts"
        )
    }

    /**
     * Parses one element of teamOptOuts: teamId as a nullable string and the other nine keys as
     * nullable booleans.
     */
    object TeamOptOut : Adapter<GetOptOutPreferencesQuery.TeamOptOut> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetOptOutPreferencesQuery.TeamOptOut {
            var teamId: String? = null
            var alerts: Boolean? = null
            var calendarEventAlerts: Boolean? = null
            var postAlerts: Boolean? = null
            var commentAlerts: Boolean? = null
            var likeAlerts: Boolean? = null
            var albumAlerts: Boolean? = null
            var emails: Boolean? = null
            var calendarEventEmails: Boolean? = null
            var postEmails: Boolean? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // teamId is nullable too, so an element without a team id is still accepted,
                    // and its teamId stays null.
                    0 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> alerts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    2 -> calendarEventAlerts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    3 -> postAlerts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    4 -> commentAlerts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> likeAlerts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> albumAlerts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    7 -> emails = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    8 -> calendarEventEmails = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    9 -> postEmails = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // This call is positional, like OptOut's. Only teamId has a distinct type, so the nine
            // Boolean? flags could be swapped here without any compile error.
            return GetOptOutPreferencesQuery.TeamOptOut(
                teamId,
                alerts,
                calendarEventAlerts,
                postAlerts,
                commentAlerts,
                likeAlerts,
                albumAlerts,
                emails,
                calendarEventEmails,
                postEmails
            )
        }

        /**
         * Key order here does not affect reading, because fromJson matches keys by name rather
         * than by position.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetOptOutPreferencesQuery.TeamOptOut) {
            writer.name("teamId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)
            writer.name("alerts")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.alerts)
            writer.name("calendarEventAlerts")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.calendarEventAlerts)
            writer.name("postAlerts")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.postAlerts)
            writer.name("commentAlerts")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.commentAlerts)
            writer.name("likeAlerts")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.likeAlerts)
            writer.name("albumAlerts")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.albumAlerts)
            writer.name("emails")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.emails)
            writer.name("calendarEventEmails")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.calendarEventEmails)
            writer.name("postEmails")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.postEmails)
        }

        val RESPONSE_NAMES = listOf(
            "teamId",
            "alerts",
            "calendarEventAlerts",
            "postAlerts",
            "commentAlerts",
            "likeAlerts",
            "albumAlerts",
            "emails",
            "calendarEventEmails",
            "postEmails"
        )
    }
}
