/*
 * Converts the EventRepeatFragment model to and from GraphQL response JSON with Apollo's streaming
 * JsonReader and JsonWriter. fromJson matches each incoming field name against RESPONSE_NAMES,
 * reads the value into a local variable, and builds the fragment once the loop ends. toJson writes
 * the same ten fields back under their names, one after another. Every field goes through a
 * nullable adapter, so a missing or null value becomes null rather than an error.
 */
package com.dratebex.api.graphql.fragment
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter


@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
        "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
        "RedundantVisibilityModifier", "RedundantUnitReturnType", "MemberVisibilityCanBePrivate",
        "RedundantExplicitType", "LocalVariableName", "RedundantSetter", "PrivatePropertyName",
        "UnnecessaryVariable", "SpellCheckingInspection")
/**
 * Callers reach the adapter as EventRepeatFragmentImpl_ResponseAdapter.EventRepeatFragment.
 */
public object EventRepeatFragmentImpl_ResponseAdapter {
  public object EventRepeatFragment : Adapter<com.dratebex.api.graphql.fragment.EventRepeatFragment> {
    /**
     * The index of each name here is the number selectName returns, so this order must match when
     * branches 0 to 9 in fromJson. Adding a field means adding a name here and a matching branch
     * there.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "repeatInterval", "repeatIntervalEvery",
        "repeatOnDayOfWeek", "repeatByDayOfMonth", "repeatStartOn", "repeatEndOn", "repeatTimes",
        "origEventStartDate", "origEventEndDate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.dratebex.api.graphql.fragment.EventRepeatFragment {
      // Each local starts as null, so a field absent from the JSON reaches the constructor as
      // null. If a name appears twice, the later value overwrites the earlier one.
      var _id: String? = null
      var _repeatInterval: String? = null
      var _repeatIntervalEvery: Int? = null
      var _repeatOnDayOfWeek: List<Boolean?>? = null
      var _repeatByDayOfMonth: Boolean? = null
      var _repeatStartOn: String? = null
      var _repeatEndOn: String? = null
      var _repeatTimes: Int? = null
      var _origEventStartDate: String? = null
      var _origEventEndDate: String? = null

      while (true) {
        // Any result outside 0 to 9 takes the else branch and leaves the loop. The values read so
        // far are then used as they stand.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _repeatInterval = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _repeatIntervalEvery = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The list adapter wrapped in nullable reads an optional array whose items may
          // themselves be null, for example [true, null, false].
          3 -> _repeatOnDayOfWeek = NullableBooleanAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _repeatByDayOfMonth = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _repeatStartOn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> _repeatEndOn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _repeatTimes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          8 -> _origEventStartDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          9 -> _origEventEndDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The arguments are positional, so their order must follow the constructor's parameter
      // order, not the order the JSON fields arrived in.
      return com.dratebex.api.graphql.fragment.EventRepeatFragment(
        _id,
        _repeatInterval,
        _repeatIntervalEvery,
        _repeatOnDayOfWeek,
        _repeatByDayOfMonth,
        _repeatStartOn,
        _repeatEndOn,
        _repeatTimes,
        _origEventStartDate,
        _origEventEndDate
      )
    }

    /**
     * Every property is written, null ones as JSON null, so the output always carries all ten keys
     * in the RESPONSE_NAMES order.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.dratebex.api.graphql.fragment.EventRepeatFragment,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("repeatInterval")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.repeatInterval)
      writer.name("repeatIntervalEvery")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.repeatIntervalEvery)
      writer.name("repeatOnDayOfWeek")
      // This uses the same composed list adapter as fromJson, so a list read by this adapter is
      // written back in the same shape.
      NullableBooleanAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.repeatOnDayOfWeek)
      writer.name("repeatByDayOfMonth")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.repeatByDayOfMonth)
      writer.name("repeatStartOn")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.repeatStartOn)
      writer.name("repeatEndOn")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.repeatEndOn)
      writer.name("repeatTimes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.repeatTimes)
      writer.name("origEventStartDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.origEventStartDate)
      writer.name("origEventEndDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.origEventEndDate)
    }
  }
}
