/*
 * Converts the JSON response of GetCalendarAccessQuery into its model objects and back. Data
 * handles calendarAccess as a nullable list whose entries may each be null. CalendarAccess handles
 * each non-null entry: it reads __typename, rewinds the buffered object and passes it to the
 * calendar access fragment adapter. Writing mirrors this, putting __typename and the fragment's
 * fields into one object per entry.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RemoveRedundantQualifierName", "RemoveUnnecessaryParentheses",
    "SpellCheckingInspection", "unused")

package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.GetCalendarAccessQuery
import com.dratebex.api.graphql.fragment.CalendarAccessFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetCalendarAccessQuery_ResponseAdapter {
  /**
   * An adapter which can convert the [Data] model to and from JSON following the specification
   * of GraphQL.
   */
  public object Data : Adapter<GetCalendarAccessQuery.Data> {
    /**
     * selectName returns the index of a matched name here, so 0 means "calendarAccess".
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "calendarAccess"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCalendarAccessQuery.Data {
      // Null when the key is missing or JSON null; an empty array gives an empty list.
      var _calendarAccess: List<GetCalendarAccessQuery.CalendarAccess?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The field may be null, otherwise it is an array whose elements may each be null. Each
          // non-null element is an object that obj(true) buffers so CalendarAccess can rewind it.
          // Example: [{...}, null] becomes a two-entry list ending in null.
          0 -> _calendarAccess =
              CalendarAccess.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCalendarAccessQuery.Data(
        calendarAccess = _calendarAccess
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCalendarAccessQuery.Data
    ) {
      writer.name("calendarAccess")
      // Mirrors the fromJson chain so written output has the shape that fromJson reads.
      CalendarAccess.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.calendarAccess)
    }
  }

  /**
   * An adapter which can convert the [CalendarAccess] model to and from JSON following the specification
   * of GraphQL.
   */
  public object CalendarAccess : Adapter<GetCalendarAccessQuery.CalendarAccess> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCalendarAccessQuery.CalendarAccess {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has used up the fields, so the fragment adapter needs to read the buffered
      // object again from its start.
      reader.rewind()
      val calendarAccessFragment =
          CalendarAccessFragmentImpl_ResponseAdapter.CalendarAccessFragment.fromJson(reader,
          customScalarAdapters)
      // The !! throws if an entry had no __typename.
      return GetCalendarAccessQuery.CalendarAccess(
        __typename = __typename!!,
        calendarAccessFragment = calendarAccessFragment
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetCalendarAccessQuery.CalendarAccess
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Adds the fragment's fields to the same object that already holds __typename.
      CalendarAccessFragmentImpl_ResponseAdapter.CalendarAccessFragment.toJson(writer,
          customScalarAdapters, value.calendarAccessFragment)
    }
  }
}
