/*
 * Converts CalendarAccessEntryFragment to and from JSON. Neither method begins or ends a JSON
 * object, so the caller must already have the reader or writer inside one. fromJson fills local
 * variables by matching field names against RESPONSE_NAMES and then builds the data class. toJson
 * writes the same seven names in that list's order, each value through a nullable adapter.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter


object CalendarAccessEntryFragmentImpl_ResponseAdapter {
  object CalendarAccessEntryFragment :
      Adapter<com.dratebex.api.graphql.fragment.CalendarAccessEntryFragment> {
    /**
     * Order matters here: selectName returns a position in this list, so each index must match its
     * when branch below. For example, "includeGames" sits at index 3, which fills includeGames.
     */
    val RESPONSE_NAMES = listOf<String>(
      "teamId",
      "deletedAt",
      "includeEvents",
      "includeGames",
      "includeReminders",
      "includeAttachments",
      "includeTeamName",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.CalendarAccessEntryFragment {
      // Every field starts as null, so a key missing from the JSON leaves its property null in the
      // result.
      var teamId: String? = null
      var deletedAt: String? = null
      var includeEvents: Boolean? = null
      var includeGames: Boolean? = null
      var includeReminders: Boolean? = null
      var includeAttachments: Boolean? = null
      var includeTeamName: Boolean? = null

      // Each pass reads one name. A repeated key overwrites the earlier value, and any result
      // outside 0 to 6 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> teamId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> deletedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> includeEvents = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> includeGames = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> includeReminders = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> includeAttachments = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> includeTeamName = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment is built only after the loop ends, from whatever values were read.
      return com.dratebex.api.graphql.fragment.CalendarAccessEntryFragment(
        teamId = teamId,
        deletedAt = deletedAt,
        includeEvents = includeEvents,
        includeGames = includeGames,
        includeReminders = includeReminders,
        includeAttachments = includeAttachments,
        includeTeamName = includeTeamName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.dratebex.api.graphql.fragment.CalendarAccessEntryFragment,
    ) {
      // Every field is written, nulls included, in a fixed order whatever is set, so the output
      // always carries all seven keys.
      writer.name("teamId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.teamId)
      writer.name("deletedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deletedAt)
      writer.name("includeEvents")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.includeEvents)
      writer.name("includeGames")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.includeGames)
      writer.name("includeReminders")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.includeReminders)
      writer.name("includeAttachments")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.includeAttachments)
      writer.name("includeTeamName")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.includeTeamName)
    }
  }
}
