/*
 * Writes the required update variable of UpdateCalendarAccessMutation as a nested JSON object
 * through CalendarAccessInput_InputAdapter; reading variables throws.
 */
package com.dratebex.api.graphql.adapter

import com.dratebex.api.graphql.UpdateCalendarAccessMutation
import com.dratebex.api.graphql.type.adapter.CalendarAccessInput_InputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

// @formatter:off
public object UpdateCalendarAccessMutation_VariablesAdapter :
    Adapter<UpdateCalendarAccessMutation> {
  /**
   * This throws on every call, because this adapter only serializes outgoing variables.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateCalendarAccessMutation = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateCalendarAccessMutation
  ) {
    writer.name("update")
    // update is not wrapped in Optional, so it is always written; obj(false) turns the input
    // adapter into one that emits the value as a JSON object.
    CalendarAccessInput_InputAdapter.obj(false).toJson(writer,
        customScalarAdapters, value.update)
  }
}
