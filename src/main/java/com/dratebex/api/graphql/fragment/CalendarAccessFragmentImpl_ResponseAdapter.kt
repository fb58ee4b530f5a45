/*
 * Converts the CalendarAccessFragment GraphQL model to and from JSON. The outer adapter reads
 * seven nullable fields by name and hands the personalAccess and teamAccess objects to the two
 * nested adapters. Each nested adapter first reads __typename, then rewinds to the start of the
 * same object so the CalendarAccessEntryFragment adapter can read its fields from it. Writing
 * mirrors this: the nested adapters emit __typename and then let the entry-fragment adapter add
 * its fields to that same object, so all the fields sit flat in one JSON object.
 */
package com.dratebex.api.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.obj

/**
 * Groups one adapter for the fragment and one for each of its two nested object types.
 */
object CalendarAccessFragmentImpl_ResponseAdapter {
  object CalendarAccessFragment: Adapter<com.dratebex.api.graphql.fragment.CalendarAccessFragment> {
    /**
     * Positions in this list are the indexes that selectName returns and that the when branches in
     * fromJson match on. For example, "url" gives 5, so reordering the list without the branches
     * would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "deletedAt",
      "accessToken",
      "personalAccess",
      "teamAccess",
      "url",
      "webcalUrl"
    )

    /**
     * Each field starts as null and only changes when its key is read, so a missing key produces
     * null in the result. If a key appears twice, the later value wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.CalendarAccessFragment {
      var id: String? = null
      var deletedAt: String? = null
      var accessToken: String? = null
      var personalAccess: com.dratebex.api.graphql.fragment.CalendarAccessFragment.PersonalAccess? = null
      var teamAccess: List<com.dratebex.api.graphql.fragment.CalendarAccessFragment.TeamAccess?>? = null
      var url: String? = null
      var webcalUrl: String? = null
      // The loop runs until selectName gives an index outside 0..6. At that point every matched
      // field has been read and the result is built from whatever was set.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> deletedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> accessToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object, which lets PersonalAccess.fromJson rewind within
          // it. nullable() accepts a JSON null and returns null for it.
          3 -> personalAccess =
              PersonalAccess.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          // Both the list and each of its entries may be null. For example, [null, {…}] decodes to
          // a two-entry list whose first entry is null.
          4 -> teamAccess =
              TeamAccess.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          5 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> webcalUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dratebex.api.graphql.fragment.CalendarAccessFragment(
        id = id,
        deletedAt = deletedAt,
        accessToken = accessToken,
        personalAccess = personalAccess,
        teamAccess = teamAccess,
        url = url,
        webcalUrl = webcalUrl
      )
    }

    /**
     * Always writes all seven names, including those whose value is null, in the same order as
     * RESPONSE_NAMES.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.CalendarAccessFragment
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("deletedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deletedAt)
      writer.name("accessToken")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accessToken)
      writer.name("personalAccess")
      PersonalAccess.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.personalAccess)
      writer.name("teamAccess")
      TeamAccess.obj(true).nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.teamAccess)
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("webcalUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.webcalUrl)
    }
  }

  /**
   * Builds PersonalAccess from a single JSON object that holds both __typename and the
   * entry-fragment fields.
   */
  object PersonalAccess: Adapter<com.dratebex.api.graphql.fragment.CalendarAccessFragment.PersonalAccess> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.CalendarAccessFragment.PersonalAccess {
      var __typename: String? = null
      while (true) {
        // Only __typename is matched in the first pass, and the first name outside the list ends
        // the loop.
        if (reader.selectName(RESPONSE_NAMES) == 0) {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // The fragment fields live in the same object, so read it again from the start.
      reader.rewind()
      // This works only because the reader was rewound to the start of the object. Otherwise the
      // entry-fragment fields already passed would be missed.
      val calendarAccessEntryFragment: CalendarAccessEntryFragment =
          CalendarAccessEntryFragmentImpl_ResponseAdapter.CalendarAccessEntryFragment.fromJson(reader,
          customScalarAdapters)

      // __typename is required here: if the object had no __typename, the !! throws
      // NullPointerException.
      return com.dratebex.api.graphql.fragment.CalendarAccessFragment.PersonalAccess(
        __typename = __typename!!,
        calendarAccessEntryFragment = calendarAccessEntryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.CalendarAccessFragment.PersonalAccess
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The entry-fragment adapter writes into the object that is already open, so its fields land
      // next to __typename rather than under their own key.
      CalendarAccessEntryFragmentImpl_ResponseAdapter.CalendarAccessEntryFragment.toJson(writer,
          customScalarAdapters, value.calendarAccessEntryFragment)
    }
  }

  /**
   * Follows the same two-pass read and flat write as PersonalAccess, for each entry of teamAccess.
   */
  object TeamAccess: Adapter<com.dratebex.api.graphql.fragment.CalendarAccessFragment.TeamAccess> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.CalendarAccessFragment.TeamAccess {
      var __typename: String? = null
      while (true) {
        if (reader.selectName(RESPONSE_NAMES) == 0) {
          __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        } else {
          break
        }
      }
      // The fragment fields live in the same object, so read it again from the start.
      reader.rewind()
      val calendarAccessEntryFragment: CalendarAccessEntryFragment =
          CalendarAccessEntryFragmentImpl_ResponseAdapter.CalendarAccessEntryFragment.fromJson(reader,
          customScalarAdapters)

      return com.dratebex.api.graphql.fragment.CalendarAccessFragment.TeamAccess(
        __typename = __typename!!,
        calendarAccessEntryFragment = calendarAccessEntryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.CalendarAccessFragment.TeamAccess
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CalendarAccessEntryFragmentImpl_ResponseAdapter.CalendarAccessEntryFragment.toJson(writer,
          customScalarAdapters, value.calendarAccessEntryFragment)
    }
  }
}
